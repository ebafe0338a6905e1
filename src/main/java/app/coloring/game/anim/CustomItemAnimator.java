package app.coloring.game.anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the palette list.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
