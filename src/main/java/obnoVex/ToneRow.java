package obnoVex;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Pitch classes are expressed as integers 0-11 inclusive, where 0 represents the pitch class C.  
 * This is a Solvalor system with 12 divisions to the octave.
 * 
 * 
 * <p>Java class for toneRow element declaration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="toneRow">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element name="pitchClassNumber" type="{http://www.w3.org/2001/XMLSchema}int" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;/sequence>
 *         &lt;attribute name="showNoteNames" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "toneRow", propOrder = {
    "pitchClassNumber"
})
public class ToneRow {

    // Nothing in this class limits values to the 0-11 range in the class comment, so callers keep
    // that range. An empty list writes no pitchClassNumber elements.
    @XmlElement(type = Integer.class)
    protected List<Integer> pitchClassNumber;
    // Primitive, so a missing attribute on input reads as false rather than failing. The attribute
    // is always written on output.
    @XmlAttribute(name = "showNoteNames", required = true)
    protected boolean showNoteNames;

    /**
     * Gets the value of the pitchClassNumber property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pitchClassNumber property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getPitchClassNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Integer }
     * 
     * 
     */
    public List<Integer> getPitchClassNumber() {
        // Created on first use, so this never returns null. Items are added to this list directly
        // because there is no setter.
        if (pitchClassNumber == null) {
            pitchClassNumber = new ArrayList<Integer>();
        }
        return this.pitchClassNumber;
    }

    /**
     * Gets the value of the showNoteNames property.
     * 
     */
    public boolean isShowNoteNames() {
        return showNoteNames;
    }

    /**
     * Sets the value of the showNoteNames property.
     * 
     */
    public void setShowNoteNames(boolean value) {
        this.showNoteNames = value;
    }

}
