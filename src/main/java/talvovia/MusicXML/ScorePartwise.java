package talvovia.MusicXML;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for the score-partwise element: a score whose parts hold their measures.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;sequence>
 *     &lt;element name="part-list" type="{http://www.talvovia.com/MusicXML}part-list"/>
 *     &lt;element name="part" type="{http://www.talvovia.com/MusicXML}part" maxOccurs="unbounded"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "partList", "part" })
@XmlRootElement(name = "score-partwise")
public class ScorePartwise {

    @XmlElement(name = "part-list", required = true)
    protected PartList partList;
    @XmlElement(required = true)
    protected List<ScorePartwise.Part> part;

    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the content that the project binds; the format's
     * other content is skipped on reading.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;sequence>
     *     &lt;element name="measure" type="{http://www.talvovia.com/MusicXML}measure" maxOccurs="unbounded"/>
     *   &lt;/sequence>
     *   &lt;attribute name="id" type="{http://www.w3.org/2001/XMLSchema}IDREF" use="required" />
     * &lt;/complexType>
     * </pre>
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "measure" })
    public static class Part {

        @XmlElement(required = true)
        protected List<ScorePartwise.Part.Measure> measure;
        @XmlIDREF
        @XmlSchemaType(name = "IDREF")
        @XmlAttribute(name = "id", required = true)
        protected Object id;

        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the content that the project binds; the format's
         * other content is skipped on reading.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;sequence>
         *     &lt;choice maxOccurs="unbounded">
         *       &lt;element name="note" type="{http://www.talvovia.com/MusicXML}note"/>
         *       &lt;element name="backup" type="{http://www.talvovia.com/MusicXML}backup"/>
         *       &lt;element name="forward" type="{http://www.talvovia.com/MusicXML}forward"/>
         *       &lt;element name="direction" type="{http://www.talvovia.com/MusicXML}direction"/>
         *       &lt;element name="attributes" type="{http://www.talvovia.com/MusicXML}attributes"/>
         *       &lt;element name="harmony" type="{http://www.talvovia.com/MusicXML}harmony"/>
         *       &lt;element name="figured-bass" type="{http://www.talvovia.com/MusicXML}figured-bass"/>
         *       &lt;element name="print" type="{http://www.talvovia.com/MusicXML}print"/>
         *       &lt;element name="sound" type="{http://www.talvovia.com/MusicXML}sound"/>
         *       &lt;element name="barline" type="{http://www.talvovia.com/MusicXML}barline"/>
         *       &lt;element name="grouping" type="{http://www.talvovia.com/MusicXML}grouping"/>
         *       &lt;element name="link" type="{http://www.talvovia.com/MusicXML}link"/>
         *       &lt;element name="bookmark" type="{http://www.talvovia.com/MusicXML}bookmark"/>
         *     &lt;/choice>
         *   &lt;/sequence>
         *   &lt;attribute name="number" type="{http://www.w3.org/2001/XMLSchema}string" use="required" />
         *   &lt;attribute name="implicit" type="{http://www.talvovia.com/MusicXML}yes-no" />
         * &lt;/complexType>
         * </pre>
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "noteOrBackupOrForward" })
        public static class Measure {

            @XmlElements({
                @XmlElement(name = "note", type = Note.class),
                @XmlElement(name = "backup", type = Backup.class),
                @XmlElement(name = "forward", type = Forward.class),
                @XmlElement(name = "direction", type = Direction.class),
                @XmlElement(name = "attributes", type = Attributes.class),
                @XmlElement(name = "harmony", type = Harmony.class),
                @XmlElement(name = "figured-bass", type = FiguredBass.class),
                @XmlElement(name = "print", type = Print.class),
                @XmlElement(name = "sound", type = Sound.class),
                @XmlElement(name = "barline", type = Barline.class),
                @XmlElement(name = "grouping", type = Grouping.class),
                @XmlElement(name = "link", type = Link.class),
                @XmlElement(name = "bookmark", type = Bookmark.class)
            })
            protected List<Object> noteOrBackupOrForward;
            @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
            @XmlSchemaType(name = "token")
            @XmlAttribute(name = "number", required = true)
            protected java.lang.String number;
            @XmlAttribute(name = "implicit")
            protected YesNo implicit;

            /**
             * Gets the live list of the noteOrBackupOrForward property; items are added to it directly.
             * 
             * @return possible object is {@link List }
             */
            public List<Object> getNoteOrBackupOrForward() {
                if (noteOrBackupOrForward == null) {
                    noteOrBackupOrForward = new ArrayList<Object>();
                }
                return this.noteOrBackupOrForward;
            }

            /**
             * Gets the value of the number property.
             * 
             * @return possible object is {@link java.lang.String }
             */
            public java.lang.String getNumber() {
                return this.number;
            }

            /**
             * Sets the value of the number property.
             * 
             * @param value allowed object is {@link java.lang.String }
             */
            public void setNumber(java.lang.String value) {
                this.number = value;
            }

            /**
             * Gets the value of the implicit property.
             * 
             * @return possible object is {@link YesNo }
             */
            public YesNo getImplicit() {
                return this.implicit;
            }

        }

        /**
         * Gets the live list of the measure property; items are added to it directly.
         * 
         * @return possible object is {@link List }
         */
        public List<ScorePartwise.Part.Measure> getMeasure() {
            if (measure == null) {
                measure = new ArrayList<ScorePartwise.Part.Measure>();
            }
            return this.measure;
        }

        /**
         * Gets the value of the id property.
         * 
         * @return possible object is {@link Object }
         */
        public Object getId() {
            return this.id;
        }

        /**
         * Sets the value of the id property.
         * 
         * @param value allowed object is {@link Object }
         */
        public void setId(Object value) {
            this.id = value;
        }

    }

    /**
     * Gets the value of the partList property.
     * 
     * @return possible object is {@link PartList }
     */
    public PartList getPartList() {
        return this.partList;
    }

    /**
     * Sets the value of the partList property.
     * 
     * @param value allowed object is {@link PartList }
     */
    public void setPartList(PartList value) {
        this.partList = value;
    }

    /**
     * Gets the live list of the part property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<ScorePartwise.Part> getPart() {
        if (part == null) {
            part = new ArrayList<ScorePartwise.Part>();
        }
        return this.part;
    }

}
