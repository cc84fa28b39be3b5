package com.bumptech.glide;

/** An app to launch: g is its package name; e is a flag that the launch passes on. */
public class k_2 {
    public String g;
    public boolean e;
}
