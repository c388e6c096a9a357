package com.selrifen.musicapp.bean;

import java.io.Serializable;

/**
 * One record of a lesson push; the app only counts them.
 */
public class RecordBean implements Serializable {
}
