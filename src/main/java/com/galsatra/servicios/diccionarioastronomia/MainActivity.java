package com.galsatra.servicios.diccionarioastronomia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.galsatra.servicios.diccionarioastronomia.Terminos.Glosario;

import java.util.ArrayList;

/**
 * Shows the glossary as a scrollable list and a search box. Picking or typing a term fills the
 * title and definition views.
 */
public class MainActivity extends AppCompatActivity {

    ArrayList<String> terminosKeys = new ArrayList<>();
    ArrayList<GlosKey> glosarioArrayList;
    TextView tituloKeyTV;
    TextView valueTV;
    Glosario glosario;

    @Override public boolean onCreateOptionsMenu (Menu menu) {
        //admite los items del menu a la barra
        getMenuInflater ().inflate(R.menu.menu_principal, menu);
        return true;
    }

    /**
     * Returns true when the item is handled here. Any other item goes to the superclass.
     */
    @Override public boolean onOptionsItemSelected (MenuItem item) {
        //controlo las opciones del menu
        boolean devuelto = true;
        switch (item.getItemId()) {
            case R.id.infoItm:
                //ir directo a la dirección especificada
                navegarAmz ("https://www.tienda.example/astronomia-para-novatos/");
                break;
            default:
                devuelto = super.onOptionsItemSelected (item);
        }

        return devuelto;
    }

    @Override protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_main);
        //cargo el adView
        AdView adview =findViewById (R.id.adView);
        AdRequest adRequest =new AdRequest.Builder().build ();
        adview.loadAd (adRequest);
        //cargo la toolBar
        Toolbar toolbar =findViewById (R.id.toolbarPpal);
        setSupportActionBar (toolbar);

        // This must run before cargaListaST and cargaLista, since both read the map built here.
        glosario = new Glosario (getAssets (), getResources ().getString (R.string.archivoGlosario)); //intento cargar el archivo

        // The keys come from a case-insensitive TreeMap, so the suggestions are in alphabetical
        // order ignoring case.
        terminosKeys = cargaListaST (); //cargo un array con los término strings para el autocompletar

        ArrayAdapter<String> adaptador =new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, terminosKeys);
        //cargo los componentes de la activity que utilizo
        final AutoCompleteTextView textAuto =findViewById (R.id.autocompleteView);

        textAuto.setThreshold (1); //comienza a buscar luego de ingresar el primer caracter

        textAuto.setAdapter (adaptador); //cargo valores al autocompletar

        //determino el evento para buscar el termino
        textAuto.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            // The choice is read from parent, the filtered adapter, because position counts only
            // the suggestions shown. For example, position 0 after typing "co" is the first match,
            // not terminosKeys.get(0).
            @Override public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                //cierro el teclado al seleccionar un término
                InputMethodManager imm =(InputMethodManager) MainActivity.this.getSystemService (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow (view.getApplicationWindowToken (), 0);
                String selection =(String) parent.getItemAtPosition (position); //cargo la seleccion a la variable
                textAuto.setText ("");
                muestraKeyValue (selection);
            }
        });
        //ajusto el enter del teclado
        textAuto.setOnEditorActionListener (new TextView.OnEditorActionListener () {
            @Override public boolean onEditorAction (TextView v, int actionId, KeyEvent event) {
                boolean handled =false;
                // Only the Done action is consumed. Returning false for any other action leaves it
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    //cierro el teclado virtual cuando se acciona la tecla done en el teclado
                    InputMethodManager imm =(InputMethodManager) v.getContext ().getSystemService (Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow (v.getWindowToken (), 0);
                    // Read the text before clearing the field, or the search would get an empty
                    // string.
                    String textoVal =textAuto.getText ().toString ();
                    textAuto.setText ("");
                    buscaTermino (textoVal);
                    handled = true;
                }
                return handled;
            }
        });

        //clave del autocompletar
        tituloKeyTV =findViewById (R.id.keyTV);
       //valor del autocompletar
        valueTV =findViewById (R.id.valueTV);
        //lista con todos los términos del glosario
        ListView listaV =findViewById (R.id.terminosLV);
        //cargo el array con los términos
        glosarioArrayList = cargaLista ();
        TerminosListAdapter terminoslistadapter =new TerminosListAdapter (this,R.layout.layout_item_glosario, glosarioArrayList);
        //asocio la lista con el array adaptado
        listaV.setAdapter (terminoslistadapter);
        //determino el evento del listview
        listaV.setOnItemClickListener (new AdapterView.OnItemClickListener () {
            @Override public void onItemClick (AdapterView<?> parent, View view, int position, long id) {
                // The adapter shows glosarioArrayList in the same order, so the row position
                // indexes it directly.
                String texVal =glosarioArrayList.get (position).getTitulo ();
                tituloKeyTV.setText (texVal);
                valueTV.setText (glosario.getDiccionario ().get (texVal));
            }
        });
    }

    //obtengo los datos del Array de lsita y de autocompletado
    //array con para el listview
    private ArrayList<GlosKey> cargaLista () {
        // Wraps each key in a GlosKey. The order follows the map, so rows are sorted
        // alphabetically ignoring case.
        ArrayList<GlosKey> arrGlosKey =new ArrayList<>();
        for (String key : glosario.getDiccionario ().keySet ()) {
            arrGlosKey.add (new GlosKey (key));
        }
        return arrGlosKey;
    }
    //array con para el autocompletado
    private ArrayList<String> cargaListaST () {
        // Same keys and order as cargaLista, kept as plain strings for the suggestion adapter.
        ArrayList<String> term =new ArrayList<>();
        for (String key : glosario.getDiccionario ().keySet ()) {
           term.add (key);
        }
        return term;
    }

    //muestro los datos cargados para luego buscar
    private void muestraKeyValue (String key) {

        // The key comes from the suggestions, so it is always a map key.
        tituloKeyTV.setText (key);
        valueTV.setText (glosario.getDiccionario ().get (key));

    }

    //busco el termíno ingresado en la key
    private void buscaTermino (String key) {
        // The map compares case-insensitively, so "cometa" finds "Cometa", but the title then
        // shows the text as typed. An empty or unknown term gives null.
        String dev =glosario.getDiccionario ().get (key);
        if (dev != null) {
            valueTV.setText (glosario.getDiccionario ().get (key));
            tituloKeyTV.setText (key);
        } else {
            // The title is left unchanged, so it still shows the previous term.
            valueTV.setText (getResources ().getString (R.string.valorNoExiste));
        }
    }

    //boton aplicando con layouts
    public void clickB (View v) {
        Toast.makeText (this, "Boton 1", Toast.LENGTH_SHORT).show ();
    }
    //metodo para ir a una url especifica
    private void navegarAmz (String web) {
        // Opens the URL in whatever app handles ACTION_VIEW for it, usually a browser.
        startActivity (new Intent (Intent.ACTION_VIEW, Uri.parse (web)));
    }
}
