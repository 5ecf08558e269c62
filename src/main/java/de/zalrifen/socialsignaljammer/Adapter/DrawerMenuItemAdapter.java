/*
 * Binds DrawerMenuItem entries to rows of the given layout, setting the title text and using the
 * item's drawable id as the icon button's background. An existing convertView is rebound instead
 * of inflating a new row.
 */
package de.zalrifen.socialsignaljammer.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import de.zalrifen.socialsignaljammer.R;

import java.util.List;

public class DrawerMenuItemAdapter extends ArrayAdapter<DrawerMenuItem>
{

    private final Context context;
    private final int layoutResource;
    final List<DrawerMenuItem> items;

    public DrawerMenuItemAdapter(Context context, int layoutResource, List<DrawerMenuItem> items)
    {
        super(context, layoutResource, items);
        this.context = context;
        this.layoutResource = layoutResource;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            // Inflated with a null parent, so layout parameters on the layout's root element are
            // not applied.
            convertView = LayoutInflater.from(getContext()).inflate(layoutResource, null);
        }
        DrawerMenuItem item = items.get(position);
        if (item != null)
        {
            TextView txtItemName = (TextView)convertView.findViewById(R.id.txt_item_name);
            ImageButton imgBtnIcon = (ImageButton)convertView.findViewById(R.id.imgbtn_icon);

            txtItemName.setText(item.getTitle());
            // The icon button is optional in the layout; a layout without it shows only the title.
            if (imgBtnIcon != null)
            {
                imgBtnIcon.setBackgroundResource(item.getResourceId());
            }
        }
        return convertView;
    }
}
