package com.galsatra.servicios.diccionarioastronomia.Terminos;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

//clase que obtiene los terminos del glosario
public class Glosario {

    /**
     * Counts the lines of the file, empty ones between terms included.
     */
    int cantidadTerm; //cantidad de términos en el arhcivo
    int cantPalDef; //cantidad de definiciones cargadas
    String textoGlosario;

    Map<String,String> map =new HashMap<> ();
    /**
     * Case-insensitive ordering makes lookups ignore case and keeps keys alphabetical. Two terms
     * differing only in case share one entry, keeping the first spelling and the last definition.
     */
    Map<String,String> diccionario =new TreeMap<> (String.CASE_INSENSITIVE_ORDER); //diccionario c los datos ordenados

    public Glosario (AssetManager assetMan, String archivoNombre) {

       cantPalDef = 0;   //inicializo
        // Order matters: abrirArchivo fills textoGlosario, which armadoDiccionario then splits.
        abrirArchivo (assetMan, archivoNombre); // cargo texto en memoria
        armadoDiccionario (); //cargo el diccionario con los key y su definición.
    }

    public int getCantidadTerm () {
        return cantidadTerm;
    }
    public int getCantPalDef () {
        return cantPalDef;
    }

    //armo el diccionario
    private void armadoDiccionario(){

        //tomo el texto y lo separo
        String terminos[] = textoGlosario.split ("\r\n");
        // Lines must end in CRLF; a file with bare LF endings becomes one line. split drops
        // trailing empty strings, so final blank lines are not counted.
        cantidadTerm = terminos.length;
        //lo recorro grabando el prox.
        if (terminos.length > 0){
            for(int i=0; i < terminos.length; i++) {

                if (!terminos[i].isEmpty ()) {
                    // Each line reads "term<definicion>text". For example, "Cometa <definicion>
                    // cuerpo helado" gives key "Cometa" and value "cuerpo helado". Any text after
                    // a second "<" is dropped.
                    String palabraDef[] = terminos[i].split ("<");

                    // replace removes every "definicion>" in the text, not only the leading one.
                    String pal = palabraDef[1].replace ("definicion>", "");
                    // Duplicates are counted too, so this can exceed diccionario.size().
                    cantPalDef++;
                    diccionario.put (palabraDef[0].trim (), (pal.trim ()) ); //cargo key y definición sin espacios extremos

                }

            }
        }
    }

    public Map<String, String> getDiccionario () {
        return diccionario;
    }

    public String getTextoGlosario () {
        return textoGlosario;
    }
    public void setDiccionario (Map<String, String> diccionario) {
        this.diccionario = diccionario;
    }
    public void setTextoGlosario (String textoGlosario) {
        this.textoGlosario = textoGlosario;
    }

    //////////////////////////////////////////////////
    //busco en assets, el archivo
    private void abrirArchivo (AssetManager assetMan, String archivoNombre) {

        InputStream inputStream =null;
        try {
            inputStream = assetMan.open(archivoNombre);
            //obtengo el arhivo de texto de la carpeta assets
            //obtengo en formato binario el archivo de texto
           //convierto a String
            textoGlosario = btoString(inputStream);

        } catch (IOException e) {
         }
        finally {
            // Closing runs whether or not reading failed. Errors on close are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close ();
                } catch (IOException e) {
                }
            }
        }
    }

    //convierto a formato String pasando al InputStream
  public String btoString (InputStream inputStream) throws IOException {
      // Buffers the whole file in memory, 4096 bytes at a time, then decodes it as UTF-8 in one
      // step, so multi-byte characters split across chunks stay intact.
      ByteArrayOutputStream b =new ByteArrayOutputStream ();
      byte[] bytes =new byte[4096];
      int len;
      while ((len =inputStream.read (bytes)) > 0) {
          b.write (bytes, 0, len);
      }
      return new String (b.toByteArray (), "UTF8");
  }
}
