/*
 * Robolectric tests that load the glossary file named by archivoGlosario from the app's assets,
 * then check key order, case-insensitive lookup, the stored definition text, both counters and how
 * btoString decodes bytes.
 */
package com.galsatra.servicios.diccionarioastronomia.Terminos;

import static org.junit.Assert.assertEquals;

import com.galsatra.servicios.diccionarioastronomia.R;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

//reglas del glosario, leídas del archivo que trae la app
@RunWith (RobolectricTestRunner.class)
public class GlosarioTest {

    Context context = RuntimeEnvironment.getApplication ();
    // Field initializers run again for each test, so every test reads the file into a new
    // Glosario.
    Glosario glosario = new Glosario (context.getAssets (), context.getString (R.string.archivoGlosario));

    @Test public void ordenYBusquedaIgnoranMayusculas () {
        // keySet order is alphabetical ignoring case: Sol sits among the lowercase keys, and Vía
        // Láctea comes last, after unidad astronómica.
        List<String> claves = new ArrayList<> (glosario.getDiccionario ().keySet ());
        assertEquals (Arrays.asList ("afelio", "agujero negro", "asteroide", "año luz", "cometa"), claves.subList (0, 5));
        assertEquals (Arrays.asList ("Sol", "supernova", "unidad astronómica", "Vía Láctea"), claves.subList (11, 15));
        assertEquals (glosario.getDiccionario ().get ("nebulosa"), glosario.getDiccionario ().get ("NEBULOSA"));
    }

    @Test public void definicionSinMarcaYRecortada () {
        assertEquals ("nube de gas y polvo interestelar.", glosario.getDiccionario ().get ("nebulosa"));
    }

    @Test public void cuentaLineasYEntradas () {
        // Both counters must agree at 15, one for each term in the bundled file.
        assertEquals (15, glosario.getCantidadTerm ());
        assertEquals (15, glosario.getCantPalDef ());
    }

    //una letra de dos bytes partida entre dos bloques de 4096 queda entera
    @Test public void btoStringDecodificaUtf8EntreBloques () throws Exception {
        byte[] bytes = new byte[4097];
        Arrays.fill (bytes, (byte) 'a');
        bytes[4095] = (byte) 0xC3;
        bytes[4096] = (byte) 0xA9;
        String texto = glosario.btoString (new ByteArrayInputStream (bytes));
        // 4095 a's plus the é made from bytes 0xC3 0xA9 give 4096 chars; decoding each block apart
        // would turn the split bytes into other chars and break both checks.
        assertEquals (4096, texto.length ());
        assertEquals ('é', texto.charAt (4095));
    }
}
