package com.lorvinix.library.base;

import android.app.Application;

/**
 * Gives modules the Application without a concrete subclass.
 */
public interface IApplication{
    Application getApp();
}
