package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Java class for kind complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="kind">
 *   &lt;simpleContent>
 *     &lt;extension base="{http://www.talvovia.com/MusicXML}kind-value">
 *       &lt;attribute name="text" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "kind", propOrder = { "value" })
public class Kind {

    @XmlValue
    protected KindValue value;
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "token")
    @XmlAttribute(name = "text")
    protected java.lang.String text;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link KindValue }
     */
    public KindValue getValue() {
        return this.value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link KindValue }
     */
    public void setValue(KindValue value) {
        this.value = value;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value allowed object is {@link java.lang.String }
     */
    public void setText(java.lang.String value) {
        this.text = value;
    }

}
