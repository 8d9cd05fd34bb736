package talvovia.MusicXML.compressed;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface 
 * generated in the talvovia.MusicXML.compressed package.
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: talvovia.MusicXML.compressed
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Container.Rootfiles.Rootfile }
     * 
     */
    public Container.Rootfiles.Rootfile createContainerRootfilesRootfile() {
        // Each nested class gets its own method, named by its nesting path, so a context built
        // from this registry knows every class below Container.
        return new Container.Rootfiles.Rootfile();
    }

    /**
     * Create an instance of {@link Container }
     * 
     */
    public Container createContainer() {
        // Container carries a root-element annotation, so it marshals without a JAXBElement
        // wrapper.
        return new Container();
    }

    /**
     * Create an instance of {@link Container.Rootfiles }
     * 
     */
    public Container.Rootfiles createContainerRootfiles() {
        return new Container.Rootfiles();
    }

}
