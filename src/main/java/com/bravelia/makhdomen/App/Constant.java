package com.bravelia.makhdomen.App;

/**
 * Request codes, extra keys and the servers the app talks to. The servers default to this machine
 * and are set by the system properties makhdomen.api and makhdomen.socket.
 */
public class Constant {

    public static final String API_URL = System.getProperty("makhdomen.api", "http://localhost:8080/");
    public static final String SOCKET_URL = System.getProperty("makhdomen.socket", "http://localhost:3000");

    public static class RequestPermission {
        public static final int GETLOCATION = 500;
    }

    public static class LocationConstant {
        public static final String LOCATION = "location";
        public static final String LAT = "lat";
        public static final String LNG = "lng";
    }
}
