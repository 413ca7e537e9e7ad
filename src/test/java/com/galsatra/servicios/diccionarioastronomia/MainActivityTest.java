/*
 * Robolectric tests that launch whichever activity the app's launch intent names and then drive
 * its widgets: the term list, the autocomplete box, the Done key, the toolbar menu and a button.
 * Each test starts from a freshly set-up activity with the main looper drained. Checks then read
 * keyTV and valueTV, the adapters, started intents or toasts. Expected counts and texts come from
 * the bundled glossary, so editing that file changes these assertions.
 */
package com.galsatra.servicios.diccionarioastronomia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

//pruebas de la pantalla principal, arrancada desde el manifest como lo hace Android
@RunWith (RobolectricTestRunner.class)
public class MainActivityTest {

    Application app = RuntimeEnvironment.getApplication ();
    MainActivity activity;
    AutoCompleteTextView textAuto;

    @Before public void iniciar () throws Exception {
        // The launcher class is taken from the manifest's launch intent; if it is not MainActivity
        // or a subclass, asSubclass throws ClassCastException and setup fails.
        Intent intent = app.getPackageManager ().getLaunchIntentForPackage (app.getPackageName ());
        Class<? extends MainActivity> lanzadora = Class.forName (intent.getComponent ().getClassName ()).asSubclass (MainActivity.class);
        activity = Robolectric.buildActivity (lanzadora, intent).setup ().get ();
        // Runs tasks still queued on the main thread, so the list and the autocomplete adapter are
        // filled before any test reads them.
        shadowOf (Looper.getMainLooper ()).idle ();
        textAuto = activity.findViewById (R.id.autocompleteView);
    }

    private String texto (int id) {
        return ((TextView) activity.findViewById (id)).getText ().toString ();
    }

    //la pantalla abre con la barra, el menú y todos los términos en orden; se imprime como arranque
    @Test public void abrirLaApp () {
        Toolbar toolbar = activity.findViewById (R.id.toolbarPpal);
        assertEquals (activity.getString (R.string.app_name), toolbar.getTitle ());
        assertEquals (activity.getString (R.string.info), toolbar.getMenu ().findItem (R.id.infoItm).getTitle ());
        ListView lista = activity.findViewById (R.id.terminosLV);
        assertEquals (15, lista.getCount ());
        assertEquals (15, textAuto.getAdapter ().getCount ());
        System.out.println (toolbar.getTitle ());
        for (int i = 0; i < lista.getCount (); i++) {
            // A null convertView makes the adapter inflate a fresh row each time; row i must match
            // autocomplete item i, so both adapters keep the same order.
            TextView fila = lista.getAdapter ().getView (i, null, lista).findViewById (R.id.tituloGlosTV);
            assertEquals (textAuto.getAdapter ().getItem (i), fila.getText ().toString ());
            System.out.println ("  " + fila.getText ());
        }
        assertEquals ("afelio", textAuto.getAdapter ().getItem (0));
        assertEquals ("Vía Láctea", textAuto.getAdapter ().getItem (14));
    }

    @Test public void tocarFilaMuestraTerminoYDefinicion () {
        // Position 1 is the second term in sorted order, agujero negro, so the click must fill
        // both the title and the definition.
        shadowOf ((ListView) activity.findViewById (R.id.terminosLV)).performItemClick (1);
        assertEquals ("agujero negro", texto (R.id.keyTV));
        assertTrue (texto (R.id.valueTV).startsWith ("región del espacio cuya gravedad"));
    }

    @Test public void elegirSugerencia () {
        textAuto.setText ("c");
        // Idling lets the filter results reach the adapter, and only 2 terms start with c.
        shadowOf (Looper.getMainLooper ()).idle ();
        assertEquals (2, textAuto.getAdapter ().getCount ());
        textAuto.showDropDown ();
        shadowOf (Looper.getMainLooper ()).idle ();
        ListPopupWindow sugerencias = shadowOf (app).getLatestListPopupWindow ();
        // Position 1 of the filtered suggestions is constelación; picking it shows its definition
        // and clears the text box.
        sugerencias.performItemClick (1);
        assertEquals ("constelación", texto (R.id.keyTV));
        assertTrue (texto (R.id.valueTV).startsWith ("grupo de estrellas"));
        assertEquals ("", textAuto.getText ().toString ());
    }

    //Done busca ignorando mayúsculas; un término desconocido deja el título anterior
    @Test public void buscarConDone () {
        textAuto.setText ("COMETA");
        textAuto.onEditorAction (EditorInfo.IME_ACTION_DONE);
        // The title shows the text as typed rather than the stored key, while the lookup itself
        // ignores case.
        assertEquals ("COMETA", texto (R.id.keyTV));
        assertTrue (texto (R.id.valueTV).startsWith ("cuerpo helado"));
        assertEquals ("", textAuto.getText ().toString ());

        textAuto.setText ("quásar");
        textAuto.onEditorAction (EditorInfo.IME_ACTION_DONE);
        // An unknown term keeps the previous title and replaces only the definition with the
        // valorNoExiste string.
        assertEquals ("COMETA", texto (R.id.keyTV));
        assertEquals (activity.getString (R.string.valorNoExiste), texto (R.id.valueTV));
    }

    @Test public void menuInfoAbreLaTienda () {
        // The click must be reported as handled, and the next started intent must be ACTION_VIEW
        // on the store page.
        assertTrue (shadowOf (activity).clickMenuItem (R.id.infoItm));
        Intent abierto = shadowOf (activity).getNextStartedActivity ();
        assertEquals (Intent.ACTION_VIEW, abierto.getAction ());
        assertEquals (Uri.parse ("https://www.tienda.example/astronomia-para-novatos/"), abierto.getData ());
    }

    @Test public void botonMuestraToast () {
        activity.findViewById (R.id.botonB).performClick ();
        assertEquals ("Boton 1", ShadowToast.getTextOfLatestToast ());
    }
}
