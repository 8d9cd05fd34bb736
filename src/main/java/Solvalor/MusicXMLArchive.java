package Solvalor;

import eu.medsea.mimeutil.MimeType;
import eu.medsea.mimeutil.MimeUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.sax.SAXSource;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

import talvovia.MusicXML.compressed.Container;
import talvovia.MusicXML.compressed.ObjectFactory;

/**
 * The MusicXMLArchive represents the compressed archives used by
 * MusicXML.  The MusicXMLArchive contains the content of an archive where
 * the root MusicXML composition is accessible via the getRootMusicXMLFile()
 * method, and the associated alternate files (jpegs, midi, images, nested MusicXML) are
 * accessible via the getAssociatedFiles() method.
 */
public class MusicXMLArchive {

    /**
     * Invariant: entry 0 of the container's rootfile list describes m_rootMusicXML, and entry i +
     * 1 describes m_vAltFiles.get(i). compressArchiveToFile and getFilesWithMimeType both index by
     * this pairing, so the two lists must always change together.
     */
    private File m_rootMusicXML = null;
    private Container m_container = null;
    private List<File> m_vAltFiles = null;
    private String m_extractedLocation = null;
    private boolean m_usesTempDir;
    ObjectFactory m_objFact = new ObjectFactory();
    /**
     * This path is relative to the working directory, e.g. "tmp/mxlArchives" on Unix-like systems.
     * compressArchiveToFile also writes its scratch container.xml here.
     */
    public final static String TMP_ARCHIVE_DIR = "tmp" + File.separator + "mxlArchives";

    /**
     * Constructs an MusicXMLArchive with a root MusicXML file.
     *
     * @param rootMusicXML root MusicXML file for this archive
     */
    public MusicXMLArchive(File rootMusicXML) {
        // m_container is still null here, so this builds a new container whose only rootfile entry
        // is the root file at index 0.
        setRootMusicXMLFile(rootMusicXML);
        m_vAltFiles = Collections.synchronizedList(new LinkedList());
        m_usesTempDir = false;
    }

    /** The control determines wether the temporary archive will
     *  be written to a temporary directory upon a call to write the
     *  archive to a file.
     */
    private MusicXMLArchive(boolean useTmpDirs) {
        // The container starts with an empty rootfile list so extraction can append associated
        // files first. The opener inserts the root entry at index 0 afterwards.
        m_container = m_objFact.createContainer();
        m_container.setRootfiles( m_objFact.createContainerRootfiles() );
        m_vAltFiles = Collections.synchronizedList(new LinkedList());
        m_usesTempDir = useTmpDirs;
    }

    /**
     * Creates an archive in a temporary directory.  The archive is saved in a directory
     * with the name of this Objects hashcode, and the extracted files are deleted on exit.
     *
     * @param archiveFile MusicXML archive file
     * @return The MusicXMLArchive for the supplied MusicXML file
     * @exception java.util.zip.ZipException Supplied File is not a ZipFile
     * @exception java.io.IOException Occurs if invalid Archive, Archive not properly compressed.  
     * @exception javax.xml.bind.JAXBException if the container.xml can not be parsed.
     */
    public static MusicXMLArchive openTemporaryArchiveFromFile( File archiveFile)
    throws ZipException, IOException, FileNotFoundException, JAXBException{
	// Extracts into TMP_ARCHIVE_DIR/<hash code of the new archive>. Everything created is
	// registered with deleteOnExit. The JVM deletes in reverse registration order and removes only
	// empty directories, so each directory is registered before anything inside it.
	MusicXMLArchive archive = new MusicXMLArchive( true );
    //Convert Archive to new Temporary Directory structure
    File fArchiveRoot = new File(TMP_ARCHIVE_DIR + File.separator + Integer.toString(archive.hashCode()));
    File fContainer = null;
    fArchiveRoot.mkdirs(); //create Archive Directory
    fArchiveRoot.deleteOnExit();
    archive.setExtractedLocation( fArchiveRoot.getAbsolutePath() );
    System.out.println("Archive Root:" + fArchiveRoot.getAbsolutePath());

    BufferedOutputStream bosStream = null;
    BufferedInputStream bisStream = null;
    int BUFFER = 2048;
    ZipFile zipfile = new ZipFile(archiveFile);
    try{
    Enumeration e = zipfile.entries();
    while (e.hasMoreElements()) {
        ZipEntry entry = (ZipEntry) e.nextElement();
        bisStream  = new BufferedInputStream(zipfile.getInputStream(entry));
        int count;
        byte data[] = new byte[BUFFER];

        //Set up the archive files, all uncompressed into the archive root directory
        File cleanFile = entryFile( fArchiveRoot, entry.getName() );
        System.out.println("Decompressing file:"+ cleanFile.getName());
        // Zip directory entries are named with a trailing "/".
        if ( entry.getName().endsWith("/") ){//Just create the directory, it'll be filled in later
            cleanFile.mkdirs();
            cleanFile.deleteOnExit();
        } else {
            // The parent directories are created and registered before the file itself, so at exit
            // the file is deleted before them.
            archive.buildParentFiles(cleanFile);
            cleanFile.deleteOnExit();
            FileOutputStream fos = new FileOutputStream(cleanFile);
            bosStream = new BufferedOutputStream(fos, BUFFER);
            while ((count = bisStream.read(data, 0, BUFFER)) != -1) {
                bosStream.write(data, 0, count);
            }
            // The container file is kept only for locating the root and is not an associated file.
            // The archive must contain META-INF/container.xml, because the root lookup below reads
            // it.
            if ( entry.getName().equals("META-INF/container.xml") )
                fContainer = cleanFile;
            else{
                // This is the directory prefix of the entry, e.g. "images/cover.png" (16 chars)
                // minus "cover.png" (9) leaves "images/".
                int length = entry.getName().length() -  cleanFile.getName().length();
                archive.addFileToArchive( cleanFile, entry.getName().substring(0,length));
            }

            bosStream.flush();
            bosStream.close();
        }
        bisStream.close();
    } //end of while
    }finally{
        zipfile.close();
    }

    //Find the root MusicXML file and set it as the root.
    String containerPath = archive.locateRootMusicXMLFile( fContainer );
    File root = new File(fArchiveRoot.getAbsolutePath() + File.separator +
            containerPath );
    // Same prefix arithmetic as above; a root at the top of the archive, such as "score.xml",
    // gives "".
    String relPath = containerPath.substring(0,
            (containerPath.length() - root.getName().length()));
    // Drops the root from the file list and its entry from the container together, so the index
    // pairing still holds.
    archive.removeFileFromArchive( root );//The root is not an associated file
    //change root element in newly decompressed container.
    Container.Rootfiles.Rootfile rfFile = archive.m_objFact.
            createContainerRootfilesRootfile();
    // Only the first detected MIME type is kept.
    rfFile.setMediaType( getFileMimeType( root ).iterator().next().toString() );
    rfFile.setFullPath( containerPath );
    // Inserting at 0 shifts the associated entries to 1..n. setRootMusicXMLFile then overwrites
    // index 0 with an entry built from relPath.
    archive.getContainer().getRootfiles().getRootfile().add( 0 , rfFile );//Place rootfile first
    archive.setRootMusicXMLFile( root , relPath );
    return archive;
    }

    /**
     * Creates an MusicXMLArchive from the compressed MusicXML file, archiveFile, and decompresses
     * the contents to the destination directory.
     *
     * @param archiveFile MusicXML archive file to decompress.
     * @param destinationDirectory Directory to extract the archive to
     * @return The MusicXMLArchive for the supplied MusicXML file
     * @exception java.util.zip.ZipException Supplied File is not a ZipFile
     * @exception java.io.IOException Occurs if invalid Archive, Archive not properly compressed.
     * @exception javax.xml.bind.JAXBException if the container.xml can not be parsed.
     */
    public static MusicXMLArchive openArchiveFromFile( File archiveFile, File destinationDirectory )
    throws ZipException, IOException, FileNotFoundException, JAXBException{
    // Same steps as openTemporaryArchiveFromFile, but nothing is registered for deletion and
    // usesTemproaryDirectory() returns false.
    MusicXMLArchive archive = new MusicXMLArchive( false );
    File fContainer = null;
    archive.setExtractedLocation( destinationDirectory.getAbsolutePath() );
    if ( !destinationDirectory.exists() )
        destinationDirectory.mkdirs(); //create Archive Directory
    System.out.println("Archive Root:" + destinationDirectory.getAbsolutePath());

    BufferedOutputStream bosStream = null;
    BufferedInputStream bisStream = null;
    int BUFFER = 2048;
    ZipFile zipfile = new ZipFile(archiveFile);
    try{
    Enumeration e = zipfile.entries();
    while (e.hasMoreElements()) {
        ZipEntry entry = (ZipEntry) e.nextElement();
        bisStream  = new BufferedInputStream(zipfile.getInputStream(entry));
        int count;
        byte data[] = new byte[BUFFER];

        //Set up the archive files, all uncompressed into the archive root directory
        File cleanFile = entryFile( destinationDirectory, entry.getName() );
        System.out.println("Decompressing file:"+ cleanFile.getName());
        if ( entry.getName().endsWith("/") ){//Just create the directory, it'll be filled in later
            cleanFile.mkdirs();
        } else {
            // Needed because a file entry can appear before its directory entry, or with no
            // directory entry at all.
            cleanFile.getParentFile().mkdirs();  //Make sure the destination directory exists.
            FileOutputStream fos = new FileOutputStream(cleanFile);
            bosStream = new BufferedOutputStream(fos, BUFFER);
            while ((count = bisStream.read(data, 0, BUFFER)) != -1) {
                bosStream.write(data, 0, count);
            }
            if ( entry.getName().equals("META-INF/container.xml") )
                fContainer = cleanFile;
            else{
                int length = entry.getName().length() -  cleanFile.getName().length();
                archive.addFileToArchive( cleanFile, entry.getName().substring(0,length));
            }

            bosStream.flush();
            bosStream.close();
        }
        bisStream.close();
    } //end of while
    }finally{
        zipfile.close();
    }

    //Find the root MusicXML file and set it as the root.
    String containerPath = archive.locateRootMusicXMLFile( fContainer );
    File root = new File(destinationDirectory.getAbsolutePath() + File.separator +
            containerPath );
    String relPath = containerPath.substring(0,
            (containerPath.length() - root.getName().length()));
    archive.removeFileFromArchive( root );//The root is not an associated file
    //Place the root file entry first in the container.
    Container.Rootfiles.Rootfile rfFile = archive.m_objFact.
            createContainerRootfilesRootfile();
    rfFile.setMediaType( getFileMimeType( root ).iterator().next().toString() );
    rfFile.setFullPath( containerPath );
    archive.getContainer().getRootfiles().getRootfile().add( 0 , rfFile );
    archive.setRootMusicXMLFile( root , relPath );
    return archive;
    }

    /**
     * Returns A List of mimeTypes applicable to the supplied file.  The mime types
     * are intuited from both the Magic and File extension detection algorithims of
     * the eu.medsea.mime.util library.
     */
    public static Collection<MimeType> getFileMimeType( File file ){
        //register the magic and extension mime detectors
        MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.MagicMimeMimeDetector");
	MimeUtil.registerMimeDetector("eu.medsea.mimeutil.detector.ExtensionMimeDetector");
        // Callers use only iterator().next(), so the first type here becomes the container media
        // type. An empty result makes those callers throw NoSuchElementException.
        Collection<MimeType> mimeTypes = MimeUtil.getMimeTypes( file );
        System.out.println("Mime Types for file "+ file.getName() +" ");
        for( MimeType type : mimeTypes )
            System.out.println( type.toString() );
        return mimeTypes;
    }

     /**
      * Manual run: opens four archives into temporary directories, then the same four into
      * numbered destination folders, and recompresses all eight in list order.
      */
     public static void main( String args[] ){
         try{

             String[] files = new String[4];
             String dataPath = "/Users/someuser/desktop/active_projects/MusicXML/testData/";
             files[0] = dataPath + "compressed/superman.mxl";
             files[1] = dataPath + "compressed/Viva_La_Vida.mxl";
             files[2] = dataPath + "compressed/halo.mxl";
             files[3] = dataPath + "compressed/Listen_to_Your_Heart.mxl";
             File decompressed = new File( dataPath + "MusicXML/decompressed/" );

             Vector<MusicXMLArchive> archives = new Vector<MusicXMLArchive>();

             System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             for ( int i = 0; i < files.length; i++ ){
                 File file = new File(files[i]);
                 System.out.println("Decompressing:"+ file.getAbsolutePath() );
                 MusicXMLArchive archive = MusicXMLArchive.openTemporaryArchiveFromFile(file);
                 archives.add( archive );
                 System.out.println("Decompressed:"+ file.getAbsolutePath() +
                         " to:"+ archive.getExtractedArchiveLocation() );
                 System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             }
             System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             System.out.println("++++Decompressing Using Non Tmp dirs++++++++");
             System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             for ( int i = 0; i < files.length; i++ ){
                 File file = new File(files[i]);
                 System.out.println("Decompressing:"+ file.getAbsolutePath() );
                 MusicXMLArchive archive = MusicXMLArchive.openArchiveFromFile(file ,
                         new File(dataPath + "MusicXML/decompressed/archive"+ i ));
                 archives.add( archive );
                 System.out.println("Decompressed:"+ file.getAbsolutePath() + "to:"+
                         archive.getExtractedArchiveLocation() );
                 System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             }
             System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             System.out.println("++++++++++++Compressing Archives++++++++++++");
             System.out.println("++++++++++++++++++++++++++++++++++++++++++++");
             for( int i = 0; i < archives.size(); i++ ){
                 // i runs from 0 to 7, giving archive00.mxl to archive07.mxl. The first four come
                 // from the temporary extractions.
                 File dest = new File("/Users/someuser/symLinks/testData/compressed/compressTest/archive0" +
                         i +".mxl");
                 archives.get(i).compressArchiveToFile( dest );
             }
             System.out.println("End Test");
         }catch(Exception e){
             System.out.println( e );
             e.printStackTrace();
         }
     }

     /**
      * Compresses the makeup of this archive to the outFile supplied.
      *
      * @param outFile destination file of the MusicXML archive
      * @exception java.io.IOException outFile does not exist nor can it be made
      * @exception java.util.zip.ZipException if writing a zip entry fails
      */
     public void compressArchiveToFile( File outFile )
     throws IOException, ZipException{
         // An existing regular file is overwritten; an existing directory is rejected.
         if( !outFile.exists() ){
            if ( !outFile.createNewFile() )
                throw new IOException("IOException: compressArchiveToFile. Target save file could not be created.");
         } else if ( outFile.isDirectory() )
            throw new IOException("IOException: compressArchiveToFile. Target save file is a directory.");
         FileOutputStream ofStream = new FileOutputStream(outFile);
         ZipOutputStream ozStream  = new ZipOutputStream(new BufferedOutputStream(ofStream));
         // Every archive uses this one fixed scratch path; TMP_ARCHIVE_DIR is made if it does not
         // exist yet.
         File fContainer = new File( TMP_ARCHIVE_DIR + File.separator + "container.xml");
         fContainer.getParentFile().mkdirs();
         fContainer.createNewFile();
         
         //container work
         try{
             JAXBContext jxb = JAXBContext.newInstance( "talvovia.MusicXML.compressed" );
             Marshaller ma   = jxb.createMarshaller();
             ma.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
             // The container is written from the in-memory model, so entries added or removed
             // since opening are reflected in the new archive.
             FileOutputStream fcStream = new FileOutputStream(fContainer);
             try{
                 ma.marshal( getContainer(), fcStream );
             }finally{
                 fcStream.close();
             }
         }catch(Exception ex){
             ozStream.close();
             fContainer.delete();
             throw new IOException("IOException: compressArchiveToFile. Unable to write MusicXML's container file.");
         }
         try{
            // Entries are written in this order: the root file, then META-INF/container.xml, then
            // each associated file under the full path of its paired container entry.
            Container.Rootfiles.Rootfile rfFile = 
                    (Container.Rootfiles.Rootfile)
                    getContainer().getRootfiles().getRootfile().get(0);
            compressFile( getRootMusicXMLFile(), rfFile.getFullPath(), ozStream );
            compressFile( fContainer , null, ozStream );
            List<File> lFiles = getAssociatedFiles();
            for( int i = 0 ; i < lFiles.size(); i++){
                rfFile = (Container.Rootfiles.Rootfile)
                    getContainer().getRootfiles().getRootfile().get(i + 1); //+1 skips the rootfile entry
                File file = (File) lFiles.get(i);
                compressFile( file, rfFile.getFullPath() , ozStream );
            }
         }catch( ZipException ex){
             throw ex;
         }catch ( IOException ex){
             throw ex;
         }finally{
            // The finally block runs on success and on failure, so the scratch container is always
            // removed.
            ozStream.close();
            fContainer.delete();
         }
         ozStream.close();
         fContainer.delete();
     }

    /**
     * Returns the root MusicXML file for this archive
     *
     * @return returns the m_file associated with the root MusicXML file
     */
    public synchronized File getRootMusicXMLFile(){
       return m_rootMusicXML;
    }

    /**
     * Set the root MusicXML file for this archive.  The file replaces the current
     * root file entry of this archive's container.
     *
     * @param musicXMLFile A non-compressed MusicXML file representing the musical file content of this archive
     */
     public synchronized void setRootMusicXMLFile(File musicXMLFile){
        setRootMusicXMLFile( musicXMLFile , "" );
     }

    /**
     * Set the root MusicXML file for this archive.  The file replaces the current
     * root file entry of this archive's container.
     *
     * @param musicXMLFile A non-compressed MusicXML file representing the musical file content of this archive
     * @param relativeArchivePath The relative path for the music file located inside the archive
     */
     public synchronized void setRootMusicXMLFile(File musicXMLFile, String relativeArchivePath){
        Container.Rootfiles.Rootfile rfFile = m_objFact.createContainerRootfilesRootfile();
        // The full path joins directory and name, e.g. "" gives "score.xml" and "music" gives
        // "music" + separator + "score.xml". A prefix that already ends in the separator is not
        // doubled.
        if ( relativeArchivePath.endsWith( File.separator ) || relativeArchivePath.equals("") )
            rfFile.setFullPath( relativeArchivePath + musicXMLFile.getName() );
        else
            rfFile.setFullPath( relativeArchivePath + File.separator + musicXMLFile.getName() );
        // Without a container, a new one is built holding only this entry. Otherwise index 0 is
        // replaced, which requires the list to hold at least one entry.
        if( getContainer() == null ){
            m_container = m_objFact.createContainer();
            m_container.setRootfiles( m_objFact.createContainerRootfiles() );
            m_container.getRootfiles().getRootfile().add( rfFile );
        } else {
            getContainer().getRootfiles().getRootfile().set( 0, rfFile ); // set RootFile
        }
        System.out.println("Set Root MusicXML file to:"+
            ((Container.Rootfiles.Rootfile)
            getContainer().getRootfiles().getRootfile().
            get(0)).getFullPath()+ " in Container");
        m_rootMusicXML = musicXMLFile;
        System.out.println("Set RootMusicXMLFile to"+ musicXMLFile.getAbsolutePath() );
     }

    /**
     * Returns a new list of the alternate files of this MusicXMLArchive whose container
     * entry has the supplied MIME type.
     *
     * @param mimeType MIMEType as specified by the MusicXML Container specifications
     * @return a List of Files with the specified MIMEType
     */
    public List<File> getFilesWithMimeType( String mimeType ){
        LinkedList<File> list = new LinkedList<File>();
        //Not Synched list use wrapper
        List<Container.Rootfiles.Rootfile> rfFile = getContainer().getRootfiles().getRootfile();
        // The loop starts at 1 to skip the root entry; container entry i pairs with associated
        // file i - 1.
        for( int i=1; i<rfFile.size(); i++ )
            if( rfFile.get(i).getMediaType().equals( mimeType ) )
                list.add( getAssociatedFiles().get( i -1) );
        return list;
    }
    /**
     * Gets a list of files matching the supplied file extension (with or without the leading
     * '.').
     *
     * @param extension The file extension associated with the desired files.
     * @return a List of Files with the specified extension
     */
    public List<File> getFilesWithExtension( String extension ){
        // ".png" and "png" are treated alike, and the comparison below ignores case.
        if( extension.startsWith(".") )//strip off the '.', MimeUtil doesn't need it
            extension = extension.substring(1);
        LinkedList<File> list = new LinkedList<File>();
        List<File> searchList = getAssociatedFiles();
        // Iterating a synchronized list requires holding its own lock.
        synchronized (searchList){
                for( File file : searchList  ){
                    if ( MimeUtil.getExtension( file ).equalsIgnoreCase(extension) )
                    list.add(file);
                }
            }
        return list;
    }

    /**
     * If this archive was extracted from a MusicXML file
     * this returns the directory used to extract the archive contents.
     *
     * @return m_extractedLocation MusicXML archive extracted to directory
     */
    public String getExtractedArchiveLocation(){
        return m_extractedLocation;
    }
    
    /**
     * Returns a REFERENCE to the list structure of alternate files for this MusicXMLArchive.
     * The list returned is a REFERENCE of the alternate files used by the MusicXMLArchive object.
     * Modifications (via the add(Object), remove(int), remove(Object), set(int, Object)) to the list
     * will permanently alter the association of alternate files to this MusicXMLArchive.
     * The list is synchronized; callers must synchronize on it while iterating over it.
     *
     * @return m_vAltFiles
     */
    public synchronized List<File> getAssociatedFiles(){
        return m_vAltFiles;
    }

    /**
     * Returns true if this archive uses a temporary directory, false otherwise.
     *
     * @return boolean true if this archive uses the a temporary directory
     */
    public boolean usesTemproaryDirectory(){return m_usesTempDir;}

    /**
     * Attempts to place the supplied file into this MusicXMLArchives file structure.
     * The relativeArchivePath parameter places the file into the hierachical structure
     * of the archive and a path of the empty string leaves the file at the root directory
     * of this archive.
     *
     * @param file File to place in this compressed archive
     * @param relativeArchivePath Relative path for the file in the archive
     */
    public synchronized void addFileToArchive( File file, String relativeArchivePath ){
        Container.Rootfiles.Rootfile rfFile = m_objFact.createContainerRootfilesRootfile();
        if ( relativeArchivePath.endsWith( File.separator ) || relativeArchivePath.equals("") )
            rfFile.setFullPath( relativeArchivePath + file.getName() );
        else
            rfFile.setFullPath( relativeArchivePath + File.separator + file.getName() );
        //Get the Files MIME type
        rfFile.setMediaType( getFileMimeType( file ).iterator().next().toString() );
        List<File> lFile = getAssociatedFiles();
        // Both appends happen under the list lock, so file i stays paired with container entry i +
        // 1.
        synchronized(lFile){
            lFile.add( file );
            System.out.println("Adding: "+ rfFile.getFullPath() +" to container.");
            getContainer().getRootfiles().getRootfile().add( rfFile );
        }
    }

    /**
     * Removes the file from the list, plus the container entry paired with it.
     */
    public synchronized void removeFileFromArchive( File file ){
        List<File> lFile = getAssociatedFiles();
        synchronized(lFile){
            List<Container.Rootfiles.Rootfile> lrfFile = getContainer().getRootfiles().getRootfile();
            int i = lFile.indexOf( file );
            if ( i >= 0 ){
                System.out.println("Removing file:"+ file.getName() +" from container" );
                lrfFile.remove( i + lrfFile.size() - lFile.size() );
                lFile.remove( i );
            }
        }
    }

    /**
     * Returns the underlying container of this archive.
     */
    Container getContainer(){ return m_container; }

    /**
     * Sets the container of this archive by unmarshalling the supplied MusicXML container
     * file.
     */
    void setContainer(File file) throws JAXBException{
        JAXBContext jc = JAXBContext.newInstance( "talvovia.MusicXML.compressed" );
        Unmarshaller um = jc.createUnmarshaller();
        // Parsed through secureSource, so external entities and DTDs are not fetched.
        m_container = (Container) um.unmarshal( secureSource( file ) );
    }

    /**
     * Sets whether this archive uses a temporary directory.
     *
     * @param value boolean true to use a temp directory
     */
    void setUsesTemporaryDirectory( boolean value ){
        m_usesTempDir = value;
    }

    /**
     * Returns true for hidden files, whose names begin
     * with a '.' character.
     */
    static boolean isMacSystemFile(File f){
        if ( f.getName().startsWith(".") )
            return true;
        return false;
    }

    /**
     * Sets the extract directory location of the opened MusicXML file.
     * Pre the supplied directory exists and the files have been succesfully
     * extracted to it.
     *
     * @param location Aboslute path of extracted location
     */
    void setExtractedLocation( String location ){
        this.m_extractedLocation = location;
    }

    /**
     * A null containerPath marks the container file, which is always stored as
     * META-INF/container.xml. Otherwise containerPath is used as the entry name.
     */
    private void compressFile( File file, String containerPath, ZipOutputStream ozStream )
    throws ZipException, IOException{
        int BUFFER_SIZE = 4096;
        int count;
        byte byBuffer[] = new byte[BUFFER_SIZE];
        BufferedInputStream biStream = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);//only read buffer size at a time

        ZipEntry zEntry = null;
        // A directory gets an entry named after its last path element plus the separator, with no
        // contents.
        if( file.isDirectory() ){
            ozStream.putNextEntry( new ZipEntry( file.getName() + File.separator ) );//Folder entries end with a separator.
            System.out.println("Compressing Directory:"+ file.getName() );
            System.out.println("Entry:"+ file.getName() + File.separator );
        }
        else if( containerPath == null ){
            System.out.println("Compressing container:"+ file.getName() );
            zEntry = new ZipEntry( "META-INF/container.xml");
            ozStream.putNextEntry(zEntry);
            while ((count = biStream.read(byBuffer, 0, BUFFER_SIZE)) != -1) {
                ozStream.write(byBuffer, 0, count);
            }
            biStream.close();
        }
        else{
            System.out.println("Compressing file:"+ file.getAbsolutePath() );
            biStream.close();
            biStream = new BufferedInputStream(new FileInputStream(file), BUFFER_SIZE);//only read buffer size at a time
            zEntry = new ZipEntry( containerPath );
            System.out.println("Compressing Entry:"+ zEntry.getName() );
            ozStream.putNextEntry(zEntry);
            while ((count = biStream.read(byBuffer, 0, BUFFER_SIZE)) != -1) {
                ozStream.write(byBuffer, 0, count);
            }
            biStream.close();
        }
    }

    /* Returns the file for the supplied archive entry inside the base directory,
     * rejecting entries that would resolve to a location outside of it.
     */
    private static File entryFile( File baseDir, String entryName ) throws IOException{
        // Canonical paths resolve ".." and links. Example: with base "/out", entry "../x" resolves
        // to "/x" and is rejected. Appending the separator keeps "/out2/x" from passing as inside
        // "/out".
        File file = new File( baseDir.getAbsolutePath() + File.separator + entryName );
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if( !filePath.equals( basePath ) && !filePath.startsWith( basePath + File.separator ) )
            throw new ZipException("Archive entry lies outside of the extraction directory: " + entryName);
        return file;
    }

    /* Recursively creates the missing parent directories of the supplied file,
     * from the topmost missing one down, marking each for deletion on exit.
     */
    private boolean buildParentFiles( File file ){
        // Recursing first creates the topmost missing directory before its children, since mkdir
        // makes only one level. Returns false once any mkdir fails. Existing parents are
        // registered for deletion too.
        File parent = file.getParentFile(); //Recursive algorithim to call mkdir in proper order
        if( parent.exists() ){
            parent.deleteOnExit();
            return true;
        } else{
            boolean superMade = buildParentFiles( parent );//really make sure parent exists
            if( superMade ){
                boolean parentMade = parent.mkdir();
                if( parentMade ){
                    parent.deleteOnExit();
                    return true;
                } else {
                    return parentMade;
                }
            } else{
                return false;
            }
        }
    }

    /**
     * Reads the archive's own container.xml and takes its first rootfile as the root MusicXML
     * file. An empty rootfile list throws IndexOutOfBoundsException.
     */
    private String locateRootMusicXMLFile( File container )throws JAXBException{
        JAXBContext jc = JAXBContext.newInstance( "talvovia.MusicXML.compressed" );
        Unmarshaller um = jc.createUnmarshaller();
        Container cContainer
                = (Container) um.unmarshal( secureSource( container ) );
        System.out.println("root MusicXML file with Path:"+
            ((Container.Rootfiles.Rootfile)
            cContainer.getRootfiles().getRootfile().
            get(0)).getFullPath() );
        return ((Container.Rootfiles.Rootfile)
            cContainer.getRootfiles().getRootfile().
            get(0)).getFullPath();
    }

    /**
     * Builds a source for the supplied XML file whose parser does not resolve
     * external entities or load external DTDs.
     */
    static SAXSource secureSource( File file ) throws JAXBException{
        // JAXB needs a namespace-aware reader to bind the container's elements. The three features
        // stop the parser from resolving external entities and from loading an external DTD.
        try{
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setNamespaceAware( true );
            spf.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            spf.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            spf.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
            XMLReader reader = spf.newSAXParser().getXMLReader();
            return new SAXSource( reader, new InputSource( file.toURI().toString() ) );
        }catch( ParserConfigurationException ex ){
            throw new JAXBException( ex );
        }catch( SAXException ex ){
            throw new JAXBException( ex );
        }
    }
}
