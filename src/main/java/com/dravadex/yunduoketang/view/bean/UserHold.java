package com.dravadex.yunduoketang.view.bean;

import android.os.Bundle;

/**
 * An entry of the user tab's grid: its label (string res), icon (drawable res), the screen it
 * opens and the extras for it.
 */
public class UserHold {
    private int name;
    private int id;
    private Class clazz;
    private Bundle bd;

    public UserHold(int name, int id, Class clazz) {
        this(name, id, clazz, null);
    }

    public UserHold(int name, int id, Class clazz, Bundle bd) {
        this.name = name;
        this.id = id;
        this.clazz = clazz;
        this.bd = bd;
    }

    public int getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public Class getClazz() {
        return clazz;
    }

    public Bundle getBd() {
        return bd;
    }
}
