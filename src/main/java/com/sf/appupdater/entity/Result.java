package com.sf.appupdater.entity;

/**
 * Reply of the updater server: {"success": true, "obj": {...}}.
 */
public class Result<T> {

    public boolean success;

    public T obj;
}
