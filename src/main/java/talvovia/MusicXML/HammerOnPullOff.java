package talvovia.MusicXML;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for hammer-on-pull-off complex type.
 * 
 * <p>The project only names this type; its content is skipped on reading.
 * 
 * <pre>
 * &lt;complexType name="hammer-on-pull-off"/>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "hammer-on-pull-off")
public class HammerOnPullOff {


}
