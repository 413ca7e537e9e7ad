// Stand-in del servicio de anuncios: un pedido de anuncio sin datos.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {

        public AdRequest build () {
            return new AdRequest ();
        }
    }
}
