package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for empty-print-style-align complex type.
 * 
 * <p>The project only names this type; its content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="empty-print-style-align"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "empty-print-style-align")
public class EmptyPrintStyleAlign {


}
