package talvovia.MusicXML;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for figured-bass complex type.
 * 
 * <p>The following schema fragment specifies the content that the project binds; the format's
 * other content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="figured-bass">
 *   &lt;sequence>
 *     &lt;element name="figure" type="{http://www.talvovia.com/MusicXML}figure" maxOccurs="unbounded"/>
 *     &lt;element name="duration" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/>
 *   &lt;/sequence>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "figured-bass", propOrder = { "figure", "duration" })
public class FiguredBass {

    @XmlElement(required = true)
    protected List<Figure> figure;
    protected BigDecimal duration;

    /**
     * Gets the live list of the figure property; items are added to it directly.
     * 
     * @return possible object is {@link List }
     */
    public List<Figure> getFigure() {
        if (figure == null) {
            figure = new ArrayList<Figure>();
        }
        return this.figure;
    }

    /**
     * Gets the value of the duration property.
     * 
     * @return possible object is {@link BigDecimal }
     */
    public BigDecimal getDuration() {
        return this.duration;
    }

}
