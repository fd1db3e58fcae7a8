/*
 * Binds each XpGains entry to a list row that shows its name, XP amount and kill count, coloured
 * by the current theme and by how many kills are needed. Rows come from the list handed to the
 * constructor until a filter publishes results; from then on they come from the filtered list.
 * getCount and getView both choose the same list, so the positions the ListView asks for stay
 * within the list being drawn.
 */
package com.calnonex.planetside2calculator.Adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.calnonex.planetside2calculator.R;
import com.calnonex.planetside2calculator.Util.Theme;
import com.calnonex.planetside2calculator.Util.XpGains;

import java.util.ArrayList;
import java.util.List;

public class adapter_xpgains extends ArrayAdapter<XpGains> {

    /**
     * Kept for inflating rows and reading colour resources.
     */
    private Context context;

    /**
     * The caller's list, held by reference, so later changes to it show up on the next refresh.
     */
    private List<XpGains> xpGainsOriginal;
    /**
     * Stays null until publishResults runs, and while null the original list is used.
     */
    private List<XpGains> xpGainsFiltered;


    public adapter_xpgains(@NonNull Context parentContext, @LayoutRes int resource, @NonNull List<XpGains> objects) {
        super(parentContext, resource, objects);
        context = parentContext;
        xpGainsOriginal = objects;
    }

    @Override
    public int getCount() {
        // Must match the list getView indexes, or the ListView would request positions past its
        // end.
        return (xpGainsFiltered != null ? xpGainsFiltered.size() : xpGainsOriginal.size());
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        XpGains selectedItem = (xpGainsFiltered != null ? xpGainsFiltered : xpGainsOriginal).get(position);
        LayoutInflater ItemInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates a row only when there is no recycled view to reuse; attachToRoot is false
        // because the ListView adds the row itself.
        if(convertView == null){
            convertView = ItemInflater.inflate(R.layout.list_item_killsrequired, parent, false);
        }

        String gainName = selectedItem.getName();
        String xpDrop = Integer.toString(selectedItem.getExpDrop());
        String killCount = Integer.toString(selectedItem.getKillCount());

        TextView txtName = convertView.findViewById(R.id.txtName);
        txtName.setText(gainName);
        txtName.setTextColor(Theme.getAccentColour(context));

        TextView txtXpAmount = convertView.findViewById(R.id.txtXpAmount);
        txtXpAmount.setText(xpDrop);
        txtXpAmount.setTextColor(Theme.getAccentColour(context));

        TextView txtRequired = convertView.findViewById(R.id.txtRequired);
        txtRequired.setText(killCount);

        // Colours the kill count by size: under 10 is low, 10 to 49 is medium and 50 or more is
        // high, so 6 kills is low and 50 is high.
        if(selectedItem.getKillCount() < 10){
            txtRequired.setTextColor(context.getResources().getColor(R.color.colourLowRequirement));
        }else if(selectedItem.getKillCount() < 50 ){
            txtRequired.setTextColor(context.getResources().getColor(R.color.colourMediumRequirement));
        }else{
            txtRequired.setTextColor(context.getResources().getColor(R.color.colourHighRequirement));
        }


        // Set on every call, so a recycled row never keeps another row's background.
        convertView.setBackgroundColor(context.getResources().getColor(R.color.colourTransparent20Black));

        //Allows us to pull the object out later if we need to
        convertView.setTag(selectedItem);

        return convertView;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint){

                List<XpGains> searchResults = new ArrayList<XpGains>();

                for(XpGains xpGains : xpGainsOriginal){
                    // Upper-cases both sides so matching ignores case: "esf" matches "ESF", and an
                    // empty search text matches every entry.
                    if(xpGains.getName().toUpperCase().contains(constraint.toString().toUpperCase())){
                        searchResults.add(xpGains);
                    }
                }

                FilterResults filterResults = new Filter.FilterResults();
                filterResults.values = searchResults;

                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults result){
                // Replaces the visible list and notifies the ListView so it calls getCount and
                // getView again.
                xpGainsFiltered = (List<XpGains>) result.values;
                notifyDataSetChanged();
            }
        };
    }
}
