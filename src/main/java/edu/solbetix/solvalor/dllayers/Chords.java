package edu.solbetix.solvalor.dllayers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="chord" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "chord" })
@XmlRootElement(name = "chords")
public class Chords {

    // Remains null after unmarshalling a document with no chord elements. JAXB does not enforce
    // required=true when reading by default, so callers should go through getChord.
    @XmlElement(required = true)
    protected List<Chord> chord;

    /**
     * Gets the value of the chord property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the chord property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getChord().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Chord }
     * 
     * 
     */
    public List<Chord> getChord() {
        // Created lazily so callers never get null. Every later call returns this same live list.
        if (chord == null) {
            chord = new ArrayList<Chord>();
        }
        return this.chord;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="maxLayerNo"/>
     *       &lt;/sequence>
     *       &lt;attribute name="startTime" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
     *       &lt;attribute name="endTime" use="required" type="{http://www.w3.org/2001/XMLSchema}unsignedInt" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "maxLayerNo" })
    public static class Chord {

        // With field access this is still mapped as a child element named maxLayerNo, qualified by
        // the package namespace. It is a long because unsignedInt values go up to 4294967295, past
        // the range of int.
        @XmlSchemaType(name = "unsignedInt")
        protected long maxLayerNo;
        // A primitive field, so a missing attribute reads as 0 rather than null.
        @XmlAttribute(name = "startTime", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long startTime;
        // No check ties this to startTime. An end earlier than the start is stored as given.
        @XmlAttribute(name = "endTime", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long endTime;

        /**
         * Gets the value of the maxLayerNo property.
         * 
         */
        public long getMaxLayerNo() {
            return maxLayerNo;
        }

        /**
         * Sets the value of the maxLayerNo property.
         * 
         */
        public void setMaxLayerNo(long value) {
            this.maxLayerNo = value;
        }

        /**
         * Gets the value of the startTime property.
         * 
         */
        public long getStartTime() {
            return startTime;
        }

        /**
         * Sets the value of the startTime property.
         * 
         */
        public void setStartTime(long value) {
            this.startTime = value;
        }

        /**
         * Gets the value of the endTime property.
         * 
         */
        public long getEndTime() {
            return endTime;
        }

        /**
         * Sets the value of the endTime property.
         * 
         */
        public void setEndTime(long value) {
            this.endTime = value;
        }

    }

}
