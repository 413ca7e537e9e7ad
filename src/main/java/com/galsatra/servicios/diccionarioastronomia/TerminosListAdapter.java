/*
 * Shows each GlosKey of a list as a ListView row, inflating the given row layout and putting the
 * item's title into its tituloGlosTV text view. Rows are reused: the first inflation stores a
 * holder with the text view in the row's tag, and later calls read it back instead of searching
 * the layout again.
 */
package com.galsatra.servicios.diccionarioastronomia;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class TerminosListAdapter extends ArrayAdapter<GlosKey> {
private Context context;
private int layoutID;
private ArrayList<GlosKey> listArrayGlos;

    public TerminosListAdapter (@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<GlosKey> objects) {
        super (context, resource, objects);

        this.context = context;
        this.layoutID = resource;
        this.listArrayGlos = objects;
    }

    @NonNull
    @Override public View getView (int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        ViewholderCustom viewholder;
        // A null convertView means there is no recycled row, so a new one is inflated; passing
        // false keeps the ListView in charge of attaching it.
        if ( convertView == null){
            LayoutInflater inflater =(LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate (layoutID, parent,false);

            viewholder =new ViewholderCustom ();
            viewholder.textView = convertView.findViewById (R.id.tituloGlosTV);
            convertView.setTag (viewholder);
        }else{
            // Recycled rows always carry the holder set in the branch above.
            viewholder = (ViewholderCustom) convertView.getTag ();
        }
        GlosKey glo = listArrayGlos.get (position);
        viewholder.textView.setText (glo.getTitulo ());

        return convertView;
    }

    private class ViewholderCustom {
       TextView textView;
    }
}
