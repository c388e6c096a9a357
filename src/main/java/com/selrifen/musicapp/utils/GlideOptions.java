package com.selrifen.musicapp.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequests keeps; it adds nothing to RequestOptions.
 */
public final class GlideOptions extends RequestOptions {
}
