package app.gallery2;

import app.gallery.ThemeGridAdapter;

/**
 * Listener for the theme grid. It keeps a reference to the hosting ThemesFragment.
 */
public class ThemeGridHost implements ThemeGridAdapter.ThemeGridListener
{

	public final ThemesFragment host;

	public ThemeGridHost(ThemesFragment host)
	{
		this.host = host;
	}

}
