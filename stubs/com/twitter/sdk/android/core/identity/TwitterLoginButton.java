package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Stand-in for the Twitter kit's login button (a sign-in service, not served by Maven Central): a
 * plain button with no sign-in behind it.
 */
public class TwitterLoginButton extends Button {

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Twitter");
    }
}
