package obnoVex;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface 
 * generated in the obnoVex package.
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: obnoVex
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ToneRow }
     * 
     */
    public ToneRow createToneRow() {
        // ToneRow has no root-element annotation and no element factory here, so it is written
        // only inside ObnoVex.
        return new ToneRow();
    }

    /**
     * Create an instance of {@link ObnoVex }
     * 
     */
    public ObnoVex createObnoVex() {
        // ObnoVex is the only root element of this package.
        return new ObnoVex();
    }

}
