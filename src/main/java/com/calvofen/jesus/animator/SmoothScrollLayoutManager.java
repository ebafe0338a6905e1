/*
 * A LinearLayoutManager that only passes its constructor arguments to the superclass and adds no
 * behaviour of its own.
 */
package com.calvofen.jesus.animator;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The palette's layout manager.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
