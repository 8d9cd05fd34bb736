/**
 * Binds this package's XML elements, local ones included, to the KeyScheme namespace.
 */
@XmlSchema(namespace = "http://www.solbetix.edu/Solvalor/KeyScheme", elementFormDefault = XmlNsForm.QUALIFIED)
package keySequence;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
