package keySequence;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the keySequence package.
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
     * schema derived classes for package: keySequence
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link KeyScheme }
     * 
     */
    public KeyScheme createKeyScheme() {
        // The returned object's temporaryTonic list stays null until getTemporaryTonic is first
        // called.
        return new KeyScheme();
    }

    /**
     * Create an instance of {@link KeyScheme.TemporaryTonic }
     * 
     */
    public KeyScheme.TemporaryTonic createKeySchemeTemporaryTonic() {
        // New instances start with a null pitchClassName, major false and both times 0.
        return new KeyScheme.TemporaryTonic();
    }

}
