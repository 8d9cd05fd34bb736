package quanoRel;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface 
 * generated in the quanoRel package.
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
     * Uses the same namespace as the package, so the pitch declaration below matches the qualified
     * pitch children of Note.
     */
    private final static QName _QuanoRelNetworkNoteSetsNoteSetNotePitch_QNAME = new QName("http://www.solbetix.edu/Solvalor", "pitch");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: quanoRel
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QuanoRel.Network.NoteSets.NoteSet.Note }
     */
    public QuanoRel.Network.NoteSets.NoteSet.Note createQuanoRelNetworkNoteSetsNoteSetNote() {
        // Each nested class gets its own method, named by the full nesting path, so a context
        // built from this registry finds every class under QuanoRel.
        return new QuanoRel.Network.NoteSets.NoteSet.Note();
    }

    /**
     * Create an instance of {@link QuanoRel.Network.Transformations.Transformation }
     */
    public QuanoRel.Network.Transformations.Transformation createQuanoRelNetworkTransformationsTransformation() {
        return new QuanoRel.Network.Transformations.Transformation();
    }

    /**
     * Create an instance of {@link QuanoRel.Network.NoteSets.NoteSet }
     */
    public QuanoRel.Network.NoteSets.NoteSet createQuanoRelNetworkNoteSetsNoteSet() {
        return new QuanoRel.Network.NoteSets.NoteSet();
    }

    /**
     * Create an instance of {@link QuanoRel.Network }
     */
    public QuanoRel.Network createQuanoRelNetwork() {
        return new QuanoRel.Network();
    }

    /**
     * Create an instance of {@link QuanoRel }
     */
    public QuanoRel createQuanoRel() {
        return new QuanoRel();
    }

    /**
     * Create an instance of {@link QuanoRel.Network.NoteSets }
     */
    public QuanoRel.Network.NoteSets createQuanoRelNetworkNoteSets() {
        return new QuanoRel.Network.NoteSets();
    }

    /**
     * Create an instance of {@link QuanoRel.Network.Transformations }
     */
    public QuanoRel.Network.Transformations createQuanoRelNetworkTransformations() {
        return new QuanoRel.Network.Transformations();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Short }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.solbetix.edu/Solvalor", name = "pitch", scope = QuanoRel.Network.NoteSets.NoteSet.Note.class)
    public JAXBElement<Short> createQuanoRelNetworkNoteSetsNoteSetNotePitch(Short value) {
        // The scope limits this declaration to pitch elements inside a Note. Note content holds
        // these wrappers, so a pitch is added as a JAXBElement built here, not as a bare Short.
        // Short holds only -32768 to 32767.
        return new JAXBElement<Short>(_QuanoRelNetworkNoteSetsNoteSetNotePitch_QNAME, Short.class, QuanoRel.Network.NoteSets.NoteSet.Note.class, value);
    }

}
