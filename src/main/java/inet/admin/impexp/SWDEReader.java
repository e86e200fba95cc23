/*
 * Reads an ISO8859-2 SWDE text file section by section and hands what it parses to an
 * SWDEObjectProcessor. readAll fixes the order: header, context section (SN), declarations (SP),
 * type definitions (ST), objects (SO) and the closing SWDEX line, where each section ends at an SX
 * or SXC line. The overridden readLine strips comments and skips empty lines, so every section
 * reader sees cleaned lines. Objects are parsed from their record line up to a line starting with
 * "X", and processObject's result is kept in continueCondition, which can stop the object section
 * and skip both finalizeImport and the end-of-file check.
 */
package inet.admin.impexp;

import inet.admin.util.AdminAppException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class SWDEReader extends BufferedReader implements ImportReader {

	
	protected static final String idString = "SWDE.w.2.00.(C) GUGiK 2000"; 
	
	/**
	 * Line prefixes the section and record parsers match with startsWith; a line beginning with
	 * "C" is treated as a comment.
	 */
	protected char COMMENT_CHAR = ';';
	protected String ATTR_DATA_STR = "D,";
	protected String ATTRIBUTE_STR = "B,";
	protected String RELATION_STR = "W,";
	protected String REL_DATA_L_STR = "WL,";
	protected String REL_DATA_G_STR = "WG,";
	protected String LINE_COMMENT_STR = "C";
	protected String DESCRIPTION_RECORD_STR = "RD,";
	protected String COMPLEX_RECORD_STR = "RC,";
	protected String POINT_RECORD_STR = "RP,";
	protected String LINE_RECORD_STR = "RL,";
	protected String AREA_RECORD_STR = "RO,";
	protected String MODEL_RECORD_STR = "RM,";
	protected String ATTR_IN_CODE_STR = "TP,";
	protected String REL_1_IN_CODE_STR = "WR,";
	protected String REL_2_IN_CODE_STR = "WE,";
	protected String POINT_POSITION_STR = "P";
	protected String AREA_STR = "GL";
	protected String AREA_END_STR = "GX";
	protected String TYPE_DEF_STR = "TD";
	
	
	
	/**
	 * Bit flags for processFlags; PF_INFO_OBJ is DESC|CPLX (0x03), PF_GEOM_OBJ is POINT|LINE|AREA
	 * (0x1C) and PF_ALL_META is ATTR|REL (0x300), and this class tests only PF_ATTR and PF_REL.
	 */
	public static final int PF_NONE  = 0x0000;
	public static final int PF_DESC_OBJ  =  0x0001;
	public static final int PF_CPLX_OBJ  =  0x0002;
	public static final int PF_INFO_OBJ  =  0x0003;
	public static final int PF_POINT_OBJ =  0x0004;
	public static final int PF_LINE_OBJ  =  0x0008;
	public static final int PF_AREA_OBJ  =  0x0010;
	public static final int PF_GEOM_OBJ  =  0x001C;
	public static final int PF_ALL_OBJ   =  0x001F;
	public static final int PF_ATTR      =  0x0100;
	public static final int PF_REL       =  0x0200;
	public static final int PF_ALL_META  =  0x0300;
	public static final int PF_ALL       =  0xFFFF;
	
	protected File swdeFile;
	
	protected SWDEObjectProcessor swdeImporter;
	
	protected int processFlags = PF_ALL;
	
	/**
	 * Shared by readObjectsSection and readEOF; becomes false once the processor rejects an
	 * object.
	 */
	protected boolean continueCondition = true;
	
	public SWDEReader(File swdeFile, SWDEObjectProcessor objectExtractor) throws FileNotFoundException, UnsupportedEncodingException {
		// The stream is decoded as ISO8859-2 in every case; the file name is kept only in
		// swdeFile.
		super(new InputStreamReader(new FileInputStream(swdeFile), "ISO8859-2"));
		this.swdeFile = swdeFile;
		this.swdeImporter = objectExtractor;
	}
	
	private String cleanLine(String inLine) {
		return cleanLine(inLine, true);
	}

	/**
	 * With comaIsComment true, text from the first ';' on is cut off and the rest is not trimmed;
	 * otherwise, or when no ';' exists, the whole line is trimmed, e.g. "RP,G5BUD;x" gives
	 * "RP,G5BUD".
	 */
	private String cleanLine(String inLine, boolean comaIsComment) {
		String result = null;
		if( inLine != null ) {
			int commentIndex = inLine.indexOf(COMMENT_CHAR);
			if( comaIsComment && commentIndex != -1 ) {
				result = inLine.substring(0, commentIndex);
			} else {
				result = inLine.trim();
			}
		}
		return result;
	}
	
	/**
	 * TD, D, B and W lines are only trimmed, so a ';' in them is kept; lines starting with "C"
	 * become empty. The loop skips every empty result and returns null only at end of file.
	 */
	@Override
	public String readLine() throws IOException {
		String result;
		String inLine;
		do {
			inLine = super.readLine();
			if( inLine == null) {
				result = null;
			} else if( inLine.startsWith(TYPE_DEF_STR) ) {
				result = cleanLine(inLine, false);
			} else if( inLine.startsWith(ATTR_DATA_STR) ) {
				result = cleanLine(inLine, false);
			} else if( inLine.startsWith(ATTRIBUTE_STR) ) {
				result = cleanLine(inLine, false);
			} else if( inLine.startsWith(RELATION_STR) ) {
				result = cleanLine(inLine, false);
			} else if( inLine.startsWith(LINE_COMMENT_STR) ) {
				result = "";
			} else {
				result = cleanLine(inLine);
			}
		} while (result != null && result.equals(""));
		return result;
	}
	
	protected void readHeader() throws AdminAppException {
		try {
			String headerLine = readLine();
			// An empty file leaves headerLine null, and the resulting exception is wrapped by
			// readAll; a header that starts with "SWDE" but differs from idString is only reported
			// on standard error.
			if( !headerLine.startsWith("SWDE") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak wiersza ngłówka");
			} 
			if( !headerLine.equals(idString) ) {
				System.err.println("Plik SWDE z innym naglowkiem niz '" + idString + "'");
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	public void readContextSection() throws AdminAppException {
		try {
			String line = readLine();
			// The context section is not interpreted: after its SN marker every line is skipped up
			// to SX, SXC or end of file.
			if( !line.equals("SN") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak sekcji kontekstu");
			}
			do {
				line = readLine();
			} while(line != null && !line .equals("SX") && !line.startsWith("SXC"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	public void readAttrDeclSection() throws AdminAppException {
		try {
			String line = readLine();
			if( !line.equals("SP") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak sekcji deklaracji");
			}
			do {
				line = readLine();
				// A B line or W line reaches the processor only if processFlags has that bit; each
				// line is tested before the loop's null check, so the section has to end with SX
				// or SXC.
				if( line.startsWith(ATTRIBUTE_STR) && isProcessFalg(PF_ATTR) ) {
					swdeImporter.processSimpleAttribute(new SWDEAttribute(line));
				}
				if( line.startsWith(RELATION_STR) && isProcessFalg(PF_REL) ) {
					swdeImporter.processRelation(new SWDERelation(line));
				}
			} while(line != null && !line .equals("SX") && !line.startsWith("SXC"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	public void readTypeDefSection() throws AdminAppException {
		try {
			String line = readLine();
			if( !line.equals("ST") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak sekcji definicji typów");
			}
			do {
				line = readLine();
				// Each remaining line is the first line of a type definition, and readCode
				// consumes the lines up to its closing X before the loop reads on.
				if( line != null && !line.equals("SX") && !line.startsWith("SXC") ) {
					readCode(line);
				}
			} while (line != null && !line .equals("SX") && !line.startsWith("SXC"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	public void readObjectsSection() throws AdminAppException {
		try {
			String line = readLine();
			if( !line.equals("SO") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak sekcji definicji obiektów");
			}
			do {
				line = readLine();
				if( line != null && !line.equals("SX") && !line.startsWith("SXC") ) {
					// The processor's answer replaces continueCondition, so returning false ends
					// the section after the current object.
					continueCondition = readObject(line);
				}
			} while (continueCondition && line != null && !line .equals("SX") && !line.startsWith("SXC"));
			// finalizeImport runs only when every object was accepted.
			if( continueCondition ) {
				swdeImporter.finalizeImport();
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	public void readEOF() throws AdminAppException {
		try {
			// After an early stop the remaining lines are not read, so no closing SWDEX line is
			// demanded.
			if( !continueCondition ) { 
				return;
			}
			String line = readLine();
			if( line == null || !line.startsWith("SWDEX") ) {
				throw new AdminAppException((Throwable)null, "Niepoprawny format pliku SWDE: brak poprawnego zakończenia pliku");
			}
		} catch (AdminAppException aae) {
			throw aae;
		} catch (IOException ioe) {
			throw new AdminAppException(ioe, "Błąd czytania pliku SWDE");
		}
	}
	
	@Override
	public void readAll() throws AdminAppException {
		try {
			readHeader();
			readContextSection();
			readAttrDeclSection();
			readTypeDefSection();
			readObjectsSection();
			readEOF();
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	/**
	 * Gathers TP attributes and WR or WE relations into the code until a line starting with "X" or
	 * end of file, then passes the finished code to processCode; other lines are ignored.
	 */
	public void readCode(String firstLine) throws AdminAppException {
		try {
			SWDECode swdeCode = new SWDECode(firstLine);
			String line = null;
			do {
				line = readLine();
				if( line != null ) {
					if( line.startsWith(ATTR_IN_CODE_STR) ) {
						SWDEAttribute attribute = new SWDEAttribute(line);
						swdeCode.addAttribute(attribute);
					} 
					if( line.startsWith(REL_1_IN_CODE_STR) || line.startsWith(REL_2_IN_CODE_STR) ) {
						SWDERelation relation = new SWDERelation(line);
						swdeCode.addRelation(relation);
					}
				}
			} while (line != null && !line.startsWith("X"));
			swdeImporter.processCode(swdeCode);
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}

	public boolean readObject(String firstLine) throws AdminAppException {
		try {
			// The header line is parsed for every record type, so even skipped records reach
			// processObject with their header fields set.
			SWDEObject swdeObject = new SWDEObject(firstLine);
			String line = null;
			
			// Descriptive and complex records carry no geometry: only D data that hasData and WL
			// or WG relation data are attached.
			if( firstLine.startsWith(DESCRIPTION_RECORD_STR) || firstLine.startsWith(COMPLEX_RECORD_STR) ) {
				do {
					line = readLine();
					if( line.startsWith(ATTR_DATA_STR) ) {
						SWDEAttrData data = new SWDEAttrData(line);
						if( data.hasData() ) { 
							swdeObject.addAttrData(data);
						}
					} else if( line.startsWith(REL_DATA_G_STR) || line.startsWith(REL_DATA_L_STR) ) {
						swdeObject.addRelData(new SWDERelData(line));
					}
				} while (line != null && !line.startsWith("X"));
			} else if( firstLine.startsWith(POINT_RECORD_STR) ) {
				readPointObject(swdeObject);
			} else if( firstLine.startsWith(LINE_RECORD_STR) ) {
				readLineObject(swdeObject);
			} else if( firstLine.startsWith(AREA_RECORD_STR) ) {
				readAreaObject(swdeObject);
			} else {
				// Unknown record types are read through to their X line so the next line read is a
				// new record.
				skipRestOfObject();
			}
			return swdeImporter.processObject(swdeObject);
			
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	/**
	 * Sets type 1 and gathers every line starting with "P" as a position, plus attribute and
	 * relation data, up to the closing X line.
	 */
	protected void readPointObject(SWDEObject swdeObject) throws AdminAppException {
		try {
			String line = null;
			swdeObject.type = 1;
			do {
				line = readLine();
				if( line.startsWith(POINT_POSITION_STR) ) {
					swdeObject.addPosition(new SWDEPosition(line));
				}
				if( line.startsWith(ATTR_DATA_STR) ) {
					SWDEAttrData data = new SWDEAttrData(line);
					if( data.hasData() ) { 
						swdeObject.addAttrData(data);
					}
				} else if( line.startsWith(REL_DATA_G_STR) || line.startsWith(REL_DATA_L_STR) ) {
					swdeObject.addRelData(new SWDERelData(line));
				}
			} while (line != null && !line.startsWith("X"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	protected void readLineObject(SWDEObject swdeObject) throws AdminAppException {
		try {
			String line = null;
			// Same loop as readPointObject except the type is set to 2.
			swdeObject.type = 2;
			do {
				line = readLine();
				if( line.startsWith(POINT_POSITION_STR) ) {
					swdeObject.addPosition(new SWDEPosition(line));
				}
				if( line.startsWith(ATTR_DATA_STR) ) {
					SWDEAttrData data = new SWDEAttrData(line);
					if( data.hasData() ) { 
						swdeObject.addAttrData(data);
					}
				} else if( line.startsWith(REL_DATA_G_STR) || line.startsWith(REL_DATA_L_STR) ) {
					swdeObject.addRelData(new SWDERelData(line));
				}
			} while (line != null && !line.startsWith("X"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	protected void readAreaObject(SWDEObject swdeObject) throws AdminAppException {
		try {
			String line = null;
			swdeObject.type = 3;
			do {
				line = readLine();
				// A GL line starts a ring that readArea consumes through its GX line; the line
				// variable still holds the GL text, so the checks below do not match it.
				if( line.startsWith(AREA_STR) ) {
					SWDELine swdeLine = readArea(line);
					swdeObject.addLine(swdeLine);
				}
				if( line.startsWith(ATTR_DATA_STR) ) {
					SWDEAttrData data = new SWDEAttrData(line);
					if( data.hasData() ) { 
						swdeObject.addAttrData(data);
					}
				} else if( line.startsWith(REL_DATA_G_STR) || line.startsWith(REL_DATA_L_STR) ) {
					swdeObject.addRelData(new SWDERelData(line));
				}
			} while (line != null && !line.startsWith("X"));
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	/**
	 * Builds one SWDELine from a GL line and the lines up to an exact "GX" line.
	 */
	protected SWDELine readArea(String firstLineText) throws AdminAppException {
		try {
			String lineText = null;
			SWDELine swdeLine = new SWDELine(firstLineText);
			do {
				lineText = readLine();
				if( lineText.startsWith("K,") ) {
					swdeLine.setKSign(lineText);
				} else if( lineText.startsWith("LI") ) {
					swdeLine.setId(lineText);
				} else if( lineText.startsWith("PZ") ) {
					swdeLine.closeLine();
				} else if( lineText.startsWith(POINT_POSITION_STR) ) {
					swdeLine.addPosition(new SWDEPosition(lineText));
				}
			} while (lineText != null && !lineText.equals(AREA_END_STR));
			return swdeLine;
		} catch (AdminAppException aae) {
			throw aae;
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	/**
	 * Consumes lines up to and including the next one starting with "X", or to end of file.
	 */
	public void skipRestOfObject() throws AdminAppException {
		try {
			String line = null;
			do {
				line = readLine();
			} while (line != null && !line.startsWith("X"));
			
		} catch(Exception e) {
			throw new AdminAppException(e, "Błąd czytania pliku SWDE");
		}
	}
	
	/**
	 * True only if every bit of flag is set, e.g. processFlags 0x100 with PF_ALL_META (0x300)
	 * gives 0x100, not 0x300, so false; the default PF_ALL passes every flag.
	 */
	public boolean isProcessFalg(int flag) {
		return (processFlags & flag) == flag;
	}

	public static String getIDString() {
		return idString;
	}

}
