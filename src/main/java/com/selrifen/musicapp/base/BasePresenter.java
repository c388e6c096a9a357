/*
 * Empty presenter base class that declares no fields or methods.
 */
package com.selrifen.musicapp.base;

public class BasePresenter {

}
