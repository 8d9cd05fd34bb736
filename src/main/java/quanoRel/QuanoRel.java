package quanoRel;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for quanoRel element declaration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="quanoRel">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="{http://www.solbetix.edu/Solvalor}network" maxOccurs="unbounded"/>
 *         &lt;/sequence>
 *       &lt;/restriction>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "network"
})
@XmlRootElement(name = "quanoRel")
public class QuanoRel {

    // The schema needs at least one network; an empty list still marshals but breaks that rule.
    // Order follows the document.
    @XmlElement(required = true)
    protected List<QuanoRel.Network> network;

    /**
     * Gets the value of the network property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the network property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getNetwork().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link QuanoRel.Network }
     * 
     * 
     */
    public List<QuanoRel.Network> getNetwork() {
        // Created on first use, so this never returns null. There is no setter, so callers add
        // networks to this list directly.
        if (network == null) {
            network = new ArrayList<QuanoRel.Network>();
        }
        return this.network;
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
     *         &lt;element ref="{http://www.solbetix.edu/Solvalor}noteSets"/>
     *         &lt;element ref="{http://www.solbetix.edu/Solvalor}transformations"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "noteSets",
        "transformations"
    })
    public static class Network {

        // Required, and propOrder writes it before transformations, as the schema sequence
        // demands. The setter accepts null, so callers keep it set before marshalling.
        @XmlElement(required = true)
        protected QuanoRel.Network.NoteSets noteSets;
        // Also required. It must follow noteSets in the output, which propOrder keeps.
        @XmlElement(required = true)
        protected QuanoRel.Network.Transformations transformations;

        /**
         * Gets the value of the noteSets property.
         * 
         * @return
         *     possible object is
         *     {@link QuanoRel.Network.NoteSets }
         *     
         */
        public QuanoRel.Network.NoteSets getNoteSets() {
            return noteSets;
        }

        /**
         * Sets the value of the noteSets property.
         * 
         * @param value
         *     allowed object is
         *     {@link QuanoRel.Network.NoteSets }
         *     
         */
        public void setNoteSets(QuanoRel.Network.NoteSets value) {
            this.noteSets = value;
        }

        /**
         * Gets the value of the transformations property.
         * 
         * @return
         *     possible object is
         *     {@link QuanoRel.Network.Transformations }
         *     
         */
        public QuanoRel.Network.Transformations getTransformations() {
            return transformations;
        }

        /**
         * Sets the value of the transformations property.
         * 
         * @param value
         *     allowed object is
         *     {@link QuanoRel.Network.Transformations }
         *     
         */
        public void setTransformations(QuanoRel.Network.Transformations value) {
            this.transformations = value;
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
         *         &lt;element ref="{http://www.solbetix.edu/Solvalor}noteSet" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "noteSet"
        })
        public static class NoteSets {

            // Without @XmlElement, the element name comes from the field name, noteSet, in the
            // package namespace. Zero note sets are allowed, and an empty list writes nothing.
            protected List<QuanoRel.Network.NoteSets.NoteSet> noteSet;

            /**
             * Gets the value of the noteSet property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the noteSet property.
             * 
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getNoteSet().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link QuanoRel.Network.NoteSets.NoteSet }
             * 
             * 
             */
            public List<QuanoRel.Network.NoteSets.NoteSet> getNoteSet() {
                // Created on first use, so this never returns null. It returns the stored list, so
                // additions are marshalled.
                if (noteSet == null) {
                    noteSet = new ArrayList<QuanoRel.Network.NoteSets.NoteSet>();
                }
                return this.noteSet;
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
             *         &lt;element ref="{http://www.solbetix.edu/Solvalor}note" maxOccurs="unbounded" minOccurs="0"/>
             *       &lt;/sequence>
             *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}ID" />
             *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
             *       &lt;attribute name="yPosition" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "note"
            })
            public static class NoteSet {

                // The element name note comes from the field name. Zero or more notes are allowed
                // per set.
                protected List<QuanoRel.Network.NoteSets.NoteSet.Note> note;
                // This is an XML ID, so it must be unique across the whole document and must be a
                // valid NCName. For example, "n1" is accepted but "1n" is not. Transformation.from
                // and to point at this object. On marshalling they write whatever this field holds
                // then, so changing it does not break those links.
                @XmlAttribute(name = "id", required = true)
                @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
                @XmlID
                @XmlSchemaType(name = "ID")
                protected String id;
                // Optional, so null when absent. No adapter is applied, so whitespace is kept as
                // read.
                @XmlAttribute(name = "name")
                protected String name;
                // BigInteger holds any size. The schema type forbids negatives, and nothing in
                // this class rejects them. Null when absent.
                @XmlAttribute(name = "yPosition")
                @XmlSchemaType(name = "nonNegativeInteger")
                protected BigInteger yPosition;

                /**
                 * Gets the value of the note property.
                 * 
                 * <p>This accessor method returns a reference to the live list,
                 * not a snapshot. Therefore any modification you make to the
                 * returned list will be present inside the JAXB object.
                 * This is why there is not a <CODE>set</CODE> method for the note property.
                 * 
                 * <p>For example, to add a new item, do as follows:
                 * <pre>
                 *    getNote().add(newItem);
                 * </pre>
                 * 
                 * 
                 * <p>
                 * Objects of the following type(s) are allowed in the list
                 * {@link QuanoRel.Network.NoteSets.NoteSet.Note }
                 * 
                 * 
                 */
                public List<QuanoRel.Network.NoteSets.NoteSet.Note> getNote() {
                    // Created on first use, so this never returns null. An empty list is allowed
                    // by the schema.
                    if (note == null) {
                        note = new ArrayList<QuanoRel.Network.NoteSets.NoteSet.Note>();
                    }
                    return this.note;
                }

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setId(String value) {
                    this.id = value;
                }

                /**
                 * Gets the value of the name property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getName() {
                    return name;
                }

                /**
                 * Sets the value of the name property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setName(String value) {
                    this.name = value;
                }

                /**
                 * Gets the value of the yPosition property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getYPosition() {
                    return yPosition;
                }

                /**
                 * Sets the value of the yPosition property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setYPosition(BigInteger value) {
                    this.yPosition = value;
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
                 *         &lt;element ref="{http://www.solbetix.edu/Solvalor}pitch" maxOccurs="unbounded"/>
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
                @XmlType(name = "", propOrder = {
                    "content"
                })
                public static class Note {

                    // Mixed content: text between pitch elements becomes String items, and each
                    // pitch becomes a JAXBElement<Short>. Whitespace such as newlines between
                    // pitches can also show up as String items, so when reading pitches count only
                    // the JAXBElement entries.
                    @XmlElementRef(name = "pitch", namespace = "http://www.solbetix.edu/Solvalor", type = JAXBElement.class)
                    @XmlMixed
                    protected List<Serializable> content;
                    // A long is needed because unsignedInt runs from 0 to 4294967295, past the int
                    // maximum of 2147483647. Nothing here keeps values in that range. A primitive
                    // reads a missing attribute as 0.
                    @XmlAttribute(name = "startTime", required = true)
                    @XmlSchemaType(name = "unsignedInt")
                    protected long startTime;
                    // Same type and range as startTime, and equally unchecked here.
                    @XmlAttribute(name = "endTime", required = true)
                    @XmlSchemaType(name = "unsignedInt")
                    protected long endTime;

                    /**
                     * Gets the value of the content property.
                     * 
                     * <p>This accessor method returns a reference to the live list,
                     * not a snapshot. Therefore any modification you make to the
                     * returned list will be present inside the JAXB object.
                     * This is why there is not a <CODE>set</CODE> method for the content property.
                     * 
                     * <p>For example, to add a new item, do as follows:
                     * <pre>
                     *    getContent().add(newItem);
                     * </pre>
                     * 
                     * 
                     * <p>
                     * Objects of the following type(s) are allowed in the list
                     * {@link String }
                     * {@link JAXBElement }{@code <}{@link Short }{@code >}
                     * 
                     * 
                     */
                    public List<Serializable> getContent() {
                        // Created on first use, so this never returns null. Only String items and
                        // pitch JAXBElements built by ObjectFactory match this field's mapping.
                        if (content == null) {
                            content = new ArrayList<Serializable>();
                        }
                        return this.content;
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
         *         &lt;element ref="{http://www.solbetix.edu/Solvalor}transformation" maxOccurs="unbounded" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "transformation"
        })
        public static class Transformations {

            // The element name transformation comes from the field name. Zero or more are allowed,
            // and an empty list writes nothing.
            protected List<QuanoRel.Network.Transformations.Transformation> transformation;

            /**
             * Gets the value of the transformation property.
             * 
             * <p>This accessor method returns a reference to the live list,
             * not a snapshot. Therefore any modification you make to the
             * returned list will be present inside the JAXB object.
             * This is why there is not a <CODE>set</CODE> method for the transformation property.
             * 
             * <p>For example, to add a new item, do as follows:
             * <pre>
             *    getTransformation().add(newItem);
             * </pre>
             * 
             * 
             * <p>
             * Objects of the following type(s) are allowed in the list
             * {@link QuanoRel.Network.Transformations.Transformation }
             * 
             * 
             */
            public List<QuanoRel.Network.Transformations.Transformation> getTransformation() {
                // Created on first use, so this never returns null. Items are added to this list
                // directly.
                if (transformation == null) {
                    transformation = new ArrayList<QuanoRel.Network.Transformations.Transformation>();
                }
                return this.transformation;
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
             *         &lt;element ref="{http://www.solbetix.edu/Solvalor}userLabel" minOccurs="0"/>
             *       &lt;/sequence>
             *       &lt;attribute name="from" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
             *       &lt;attribute name="to" use="required" type="{http://www.w3.org/2001/XMLSchema}IDREF" />
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "userLabel"
            })
            public static class Transformation {

                // Optional, with the element name taken from the field. Whitespace is collapsed,
                // so "  T  3 " reads as "T 3".
                @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
                @XmlSchemaType(name = "token")
                protected String userLabel;
                // IDREF: on reading, the id text is replaced by the object whose @XmlID field
                // matches, which in this package is a NoteSet. On writing, that object's id is
                // emitted. A value with no @XmlID field cannot be written as a reference.
                @XmlAttribute(name = "from", required = true)
                @XmlIDREF
                @XmlSchemaType(name = "IDREF")
                protected Object from;
                // Follows the same reference rules as from. Nothing here stops from and to naming
                // the same NoteSet.
                @XmlAttribute(name = "to", required = true)
                @XmlIDREF
                @XmlSchemaType(name = "IDREF")
                protected Object to;

                /**
                 * Gets the value of the userLabel property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link String }
                 *     
                 */
                public String getUserLabel() {
                    return userLabel;
                }

                /**
                 * Sets the value of the userLabel property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *     
                 */
                public void setUserLabel(String value) {
                    this.userLabel = value;
                }

                /**
                 * Gets the value of the from property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Object }
                 *     
                 */
                public Object getFrom() {
                    // Returns the referenced object, not the id string. NoteSet is the only class
                    // with an @XmlID field in this package.
                    return from;
                }

                /**
                 * Sets the value of the from property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Object }
                 *     
                 */
                public void setFrom(Object value) {
                    this.from = value;
                }

                /**
                 * Gets the value of the to property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link Object }
                 *     
                 */
                public Object getTo() {
                    return to;
                }

                /**
                 * Sets the value of the to property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link Object }
                 *     
                 */
                public void setTo(Object value) {
                    this.to = value;
                }

            }

        }

    }

}
