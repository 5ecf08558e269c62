/*
 * Immutable pair of a menu title and a drawable resource id, read by the drawer's adapter to draw
 * one entry.
 */
package de.zalrifen.socialsignaljammer.Adapter;

public class DrawerMenuItem
{

    private final String title;
    private final int resourceId;

    public DrawerMenuItem(String title, int resourceId)
    {
        this.title = title;
        this.resourceId = resourceId;
    }

    public String getTitle()
    {
        return title;
    }

    public int getResourceId()
    {
        return resourceId;
    }
}
