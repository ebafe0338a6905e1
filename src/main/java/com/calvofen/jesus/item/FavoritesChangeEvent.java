package com.calvofen.jesus.item;

/**
 * Posted on the event bus when a picture's like changes.
 */
public class FavoritesChangeEvent {
}
