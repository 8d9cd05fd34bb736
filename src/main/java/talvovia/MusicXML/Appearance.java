package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for appearance complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="appearance">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;choice maxOccurs="unbounded" minOccurs="0">
 *         &lt;element name="line-width" type="{http://www.talvovia.com/MusicXML}line-width"/>
 *         &lt;element name="note-size" type="{http://www.talvovia.com/MusicXML}note-size"/>
 *         &lt;element name="distance" type="{http://www.talvovia.com/MusicXML}distance"/>
 *         &lt;element name="other-appearance" type="{http://www.talvovia.com/MusicXML}other-appearance"/>
 *       &lt;/choice>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "appearance", propOrder = { "lineWidth", "noteSize", "distance", "otherAppearance" })
public class Appearance {

    // The schema's unbounded choice is split into four separate lists. The interleaving of
    // different kinds is lost, and marshalling writes each list in turn in propOrder order.
    @XmlElement(name = "line-width")
    protected List<LineWidth> lineWidth;
    @XmlElement(name = "note-size")
    protected List<NoteSize> noteSize;
    // Without @XmlElement the element name defaults to the field name, distance.
    protected List<Distance> distance;
    @XmlElement(name = "other-appearance")
    protected List<OtherAppearance> otherAppearance;

    /**
     * Gets the value of the lineWidth property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the lineWidth property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getLineWidth().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link LineWidth }
     * 
     * 
     */
    public List<LineWidth> getLineWidth() {
        // Created lazily so callers never get null. The same live list comes back on every call.
        if (lineWidth == null) {
            lineWidth = new ArrayList<LineWidth>();
        }
        return this.lineWidth;
    }

    /**
     * Gets the value of the noteSize property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the noteSize property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getNoteSize().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NoteSize }
     * 
     * 
     */
    public List<NoteSize> getNoteSize() {
        // Same lazy creation. Items added here are marshalled after all line-width entries.
        if (noteSize == null) {
            noteSize = new ArrayList<NoteSize>();
        }
        return this.noteSize;
    }

    /**
     * Gets the value of the distance property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the distance property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDistance().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Distance }
     * 
     * 
     */
    public List<Distance> getDistance() {
        // Same lazy creation. Items added here are marshalled after line-width and note-size
        // entries.
        if (distance == null) {
            distance = new ArrayList<Distance>();
        }
        return this.distance;
    }

    /**
     * Gets the value of the otherAppearance property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the otherAppearance property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getOtherAppearance().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link OtherAppearance }
     * 
     * 
     */
    public List<OtherAppearance> getOtherAppearance() {
        // Same lazy creation. Items added here are always marshalled last.
        if (otherAppearance == null) {
            otherAppearance = new ArrayList<OtherAppearance>();
        }
        return this.otherAppearance;
    }

}
