/*
 * Contract for a module that is started with the host's IApplication handle through onCreate.
 */
package com.lorvinix.library.base;

public interface ApplicationImpl {

    void onCreate(IApplication application);
}
