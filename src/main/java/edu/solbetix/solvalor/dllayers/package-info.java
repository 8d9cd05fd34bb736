/**
 * Binds this package's XML elements to the DLLayers namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.solbetix.edu/Solvalor/DLLayers", elementFormDefault = XmlNsForm.QUALIFIED)
package edu.solbetix.solvalor.dllayers;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
