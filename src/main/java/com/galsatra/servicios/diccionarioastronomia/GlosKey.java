/*
 * Holds the title of one glossary term, set once by the constructor and read back through
 * getTitulo.
 */
package com.galsatra.servicios.diccionarioastronomia;

//término del glosario que muestra cada fila de la lista
public class GlosKey {

    private String titulo;

    public GlosKey (String titulo) {
        this.titulo = titulo;
    }

    public String getTitulo () {
        return titulo;
    }
}
