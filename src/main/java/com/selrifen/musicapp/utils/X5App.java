/*
 * Offers initX5app, whose empty body leaves the given context untouched.
 */
package com.selrifen.musicapp.utils;

import android.content.Context;

public class X5App {
    public void initX5app(Context context) {
    }

}
