package talvovia.MusicXML.compressed;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>MusicXML Global Element
 * 
 * <p>Java class for container element declaration.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;element name="container">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *         &lt;sequence>
 *           &lt;element ref="{}rootfiles"/>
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
    "rootfiles"
})
@XmlRootElement(name = "container")
public class Container {

    // The schema demands exactly one rootfiles element. This field starts null and the setter
    // accepts null, so callers keep it set before marshalling.
    @XmlElement(required = true)
    protected Container.Rootfiles rootfiles;

    /**
     * Gets the value of the rootfiles property.
     * 
     * @return
     *     possible object is
     *     {@link Container.Rootfiles }
     *     
     */
    public Container.Rootfiles getRootfiles() {
        return rootfiles;
    }

    /**
     * Sets the value of the rootfiles property.
     * 
     * @param value
     *     allowed object is
     *     {@link Container.Rootfiles }
     *     
     */
    public void setRootfiles(Container.Rootfiles value) {
        this.rootfiles = value;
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
     *         &lt;element ref="{}rootfile" maxOccurs="unbounded"/>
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
        "rootfile"
    })
    public static class Rootfiles {

        // The schema needs at least one rootfile. An empty list still marshals, but the output
        // then breaks that rule. Entries keep document order.
        @XmlElement(required = true)
        protected List<Container.Rootfiles.Rootfile> rootfile;

        /**
         * Gets the value of the rootfile property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the rootfile property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getRootfile().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link Container.Rootfiles.Rootfile }
         * 
         * 
         */
        public List<Container.Rootfiles.Rootfile> getRootfile() {
            // Created on first use, so this never returns null. Later calls return the same stored
            // list, so changes made through it are what gets marshalled.
            if (rootfile == null) {
                rootfile = new ArrayList<Container.Rootfiles.Rootfile>();
            }
            return this.rootfile;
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
         *       &lt;attribute name="full-path" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
         *       &lt;attribute name="media-type" type="{http://www.w3.org/2001/XMLSchema}string" />
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Rootfile {

            /**
             * Required by the schema but not enforced here. Unless a schema is set on the
             * unmarshaller, a missing attribute leaves this null instead of failing.
             */
            @XmlAttribute(name = "full-path", required = true)
            protected String fullPath;
            /**
             * Optional, with no default value, so null means the attribute was absent.
             */
            @XmlAttribute(name = "media-type")
            protected String mediaType;

            /**
             * Gets the value of the fullPath property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getFullPath() {
                return fullPath;
            }

            /**
             * Sets the value of the fullPath property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setFullPath(String value) {
                this.fullPath = value;
            }

            /**
             * Gets the value of the mediaType property.
             * 
             * @return
             *     possible object is
             *     {@link String }
             *     
             */
            public String getMediaType() {
                return mediaType;
            }

            /**
             * Sets the value of the mediaType property.
             * 
             * @param value
             *     allowed object is
             *     {@link String }
             *     
             */
            public void setMediaType(String value) {
                this.mediaType = value;
            }

        }

    }

}
