package com.selrifen.musicapp.utils;

/**
 * @desc SHARED KEY 工具
 */

public class SPKey {
}
