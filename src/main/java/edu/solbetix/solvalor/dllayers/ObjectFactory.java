package edu.solbetix.solvalor.dllayers;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * edu.solbetix.solvalor.dllayers package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: edu.solbetix.solvalor.dllayers
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Chords.Chord }
     * 
     */
    public Chords.Chord createChordsChord() {
        // JAXB finds this class through @XmlRegistry. The new instance has maxLayerNo, startTime
        // and endTime all at 0.
        return new Chords.Chord();
    }

    /**
     * Create an instance of {@link Chords }
     * 
     */
    public Chords createChords() {
        // The new instance's chord list stays null until getChord is first called.
        return new Chords();
    }

}
