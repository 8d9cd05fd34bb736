package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for root-step complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="root-step">
 *   &lt;simpleContent>
 *     &lt;extension base="{http://www.talvovia.com/MusicXML}step">
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "root-step", propOrder = { "value" })
public class RootStep {

    @XmlValue
    protected Step value;

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link Step }
     */
    public Step getValue() {
        return this.value;
    }

}
