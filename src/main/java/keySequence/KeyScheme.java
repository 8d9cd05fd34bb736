package keySequence;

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
 *         &lt;element ref="temporaryTonic" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "temporaryTonic" })
@XmlRootElement(name = "keyScheme")
public class KeyScheme {

    // Remains null after unmarshalling a document with no temporaryTonic elements, because JAXB
    // does not enforce required=true when reading by default. Use getTemporaryTonic instead of
    // reading the field.
    @XmlElement(required = true)
    protected List<KeyScheme.TemporaryTonic> temporaryTonic;

    /**
     * Gets the value of the temporaryTonic property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the temporaryTonic property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getTemporaryTonic().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link KeyScheme.TemporaryTonic }
     * 
     * 
     */
    public List<KeyScheme.TemporaryTonic> getTemporaryTonic() {
        // Created lazily so callers never get null. Changes made through the returned list go
        // straight into this object.
        if (temporaryTonic == null) {
            temporaryTonic = new ArrayList<KeyScheme.TemporaryTonic>();
        }
        return this.temporaryTonic;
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
     *         &lt;element ref="pitchClassName"/>
     *         &lt;element ref="major"/>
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
    @XmlType(name = "", propOrder = { "pitchClassName", "major" })
    public static class TemporaryTonic {

        // May still be null after reading if the element is absent, since required=true is not
        // checked during unmarshalling.
        @XmlElement(required = true)
        protected String pitchClassName;
        // A primitive boolean: a missing major element reads as false, the same as an explicit
        // false.
        protected boolean major;
        // Held in a long because unsignedInt exceeds the range of int. A missing attribute reads
        // as 0.
        @XmlAttribute(name = "startTime", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long startTime;
        // Stored independently of startTime. No ordering between the two is checked.
        @XmlAttribute(name = "endTime", required = true)
        @XmlSchemaType(name = "unsignedInt")
        protected long endTime;

        /**
         * Gets the value of the pitchClassName property.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPitchClassName() {
            return pitchClassName;
        }

        /**
         * Sets the value of the pitchClassName property.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPitchClassName(String value) {
            this.pitchClassName = value;
        }

        /**
         * Gets the value of the major property.
         * 
         */
        public boolean isMajor() {
            return major;
        }

        /**
         * Sets the value of the major property.
         * 
         */
        public void setMajor(boolean value) {
            this.major = value;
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
