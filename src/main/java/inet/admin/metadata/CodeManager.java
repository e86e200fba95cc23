/*
 * Copies code metadata from an external import source into the admin database. For each code it
 * makes sure the category, group and code rows exist and match the metadata. It then brings the
 * code's attributes, relations and per-configuration links into line by deleting stored items the
 * metadata no longer lists and inserting or updating the rest. importMetadataDirect wraps an
 * ImportFramework in an enumeration that reads code definitions in pages of ten and hands each one
 * to importMetadata as a CodeMetadata view. Each step reports whether it changed anything, through
 * its return value or an ObjectHolder flag, and codes with changes are added to changedCodes.
 * Admin rights are rebuilt at the end so they cover rows inserted during the run.
 */
package inet.admin.metadata;

import inet.admin.db.DataSource;
import inet.admin.extimp.ImportFramework;
import inet.admin.extimp.meta.AttributeDefinition;
import inet.admin.extimp.meta.CodeConfiguration;
import inet.admin.extimp.meta.CodeDefinition;
import inet.admin.extimp.meta.CodeInfo;
import inet.admin.extimp.meta.Configuration;
import inet.admin.extimp.meta.RelationDefinition;
import inet.admin.struct.Attribute;
import inet.admin.struct.Category;
import inet.admin.struct.Code;
import inet.admin.struct.Group;
import inet.admin.util.AdminAppException;
import inet.common.ObjectHolder;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.RelationDef;
import inet.common.struct.Unit;
import inet.common.util.IdentifiableItem;
import inet.eservice.extimp.NativeException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds the data source that every database call goes through, plus the list of codes changed by
 * imports. Entries are only ever added to that list, so it grows across repeated imports on the
 * same instance.
 */
public class CodeManager
{
	private static final Logger log = Logger.getLogger(CodeManager.class.getPackage().getName());

	public static final String ELEMENT_METADATA = "metadata";

	public static final String ELEMENT_CATEGORIES = "categories";
	public static final String ELEMENT_CATEGORY = "category";
	public static final String ELEMENT_GROUPS = "groups";
	public static final String ELEMENT_GROUP = "group";
	public static final String ELEMENT_CODE = "code";
	public static final String ELEMENT_ATTRIBUTE = "attribute";
	public static final String ATTR_CATEGORY_NAME = "name";
	public static final String ATTR_CATEGORY_DESCRIPTION = "description";

	public static final String ATTR_CODE_NAME = "name";
	public static final String ATTR_CODE_DESCRIPTION = "description";
	public static final String ATTR_CODE_FLAGS = "flags";
	public static final String ATTR_CODE_TYPE = "type";
	public static final String ATTR_CODE_COLOR = "color";
	public static final String ATTR_CODE_HIERARCHY = "hierarchy";
	public static final String ATTR_CODE_ZOOM = "zoom";
	public static final String ATTR_CODE_LINE_WIDTH = "line-width";
	public static final String ATTR_CODE_SYMBOL = "symbol";
	public static final String ATTR_CODE_DEF_ATTR = "default-attribute";

	public static final String ATTR_ATTRIBUTE_DICTIONARY = "dictionary";
	public static final String ATTR_ATTRIBUTE_NAME = "name";
	public static final String ATTR_ATTRIBUTE_DESCRIPTION = "description";
	public static final String ATTR_ATTRIBUTE_MEMO = "memo";
	public static final String ATTR_ATTRIBUTE_TYPE = "type";
	public static final String ATTR_ATTRIBUTE_UNIT = "unit";
	public static final String ATTR_ATTRIBUTE_FLAGS = "flags";
	public static final String ATTR_ATTRIBUTE_FORMAT = "format";

	// dodatkowe wartości parametrów typu kodu
	public static final String[] CODE_TYPES =
	{ "unknown", "point", "line", "area", "text", "info" };
	// dodatkowe wartości parametrów typu atrybutu
	public static final String[] ATTR_TYPES =
	{ "string", "number", "date", "part", "dictionary", "user-dictionary", "unknown" };

	// dodatkowe parametry kodu
	public static final int DEFAULT_ZOOM = -1;
	public static final int DEFAULT_VISIBLE_ZOOM = 0;
	public static final int DEFAULT_POINT_ZOOM = 200;
	public static final int DEFAULT_LINE_ZOOM = 800;
	public static final int DEFAULT_AREA_ZOOM = 1500;

	// dodatkowe parametry atrybutu
	public static final String DEFAULT_ATTRIBUTE_NAME = "_name";

	/**
	 * Static and shared by all instances, and filled again by every constructor with the same
	 * keys, so repeated puts only overwrite equal values. A unit that has no entry falls back to
	 * 1.0 in getDefaultUnitConverter.
	 */
	private static Map<String, Double> unitsDefaultConverter = new HashMap<String, Double>();

	private DataSource dataSource = null;
	/**
	 * Collects the Code objects whose code row, attributes, relations or configuration links were
	 * touched by importCodeMetadata.
	 */
	private List<Code> changedCodes = new ArrayList<>();

	/**
	 * Every import method dereferences dataSource, so it must not be null. The constructor also
	 * refills the shared unit table.
	 */
	public CodeManager(DataSource dataSource)
	{
		this.dataSource = dataSource;
		initializeDefaultConverter();
	}

	/**
	 * Each value is the multiplier used when a new unit is first inserted, for example "km2" gets
	 * 1000 * 1000 = 1,000,000 and "ha" gets 10,000.
	 */
	private void initializeDefaultConverter()
	{
		unitsDefaultConverter.put("mm", new Double(0.001));
		unitsDefaultConverter.put("m", new Double(1.));
		unitsDefaultConverter.put("km", new Double(1000.));
		unitsDefaultConverter.put("mm2", new Double(0.000001));
		unitsDefaultConverter.put("m2", new Double(1.));
		unitsDefaultConverter.put("km2", new Double(1000. * 1000));
		unitsDefaultConverter.put("ha", new Double(10000.));
		unitsDefaultConverter.put("m3", new Double(1.));
		unitsDefaultConverter.put("g", new Double(0.001));
	}

	/**
	 * Building the enumeration already reads the full list of code infos from the framework. Code
	 * definitions themselves are read lazily while importMetadata iterates.
	 */
	public void importMetadataDirect(ImportFramework importFramework, boolean addG5Data) throws AdminAppException
	{
		CodeMetadataEnumeration codesMetadata = new CodeMetadataDirectEnumeration(importFramework);
		importMetadata(codesMetadata, addG5Data);
	}

	/**
	 * Runs the whole import in a fixed order. Configurations come first so they are stored with
	 * the source's description and scale, not the fallback that addUpdateConfiguration would use.
	 * Codes are processed next, one at a time. Rights are rebuilt last so they cover every row
	 * added. AdminAppException passes through unchanged; anything else is wrapped, including the
	 * IllegalStateException the enumeration throws when a page of definitions cannot be read.
	 */
	protected void importMetadata(CodeMetadataEnumeration codesMetadata, boolean addG5data) throws AdminAppException
	{
		try
		{
			Date startDate = Calendar.getInstance().getTime();
			log.config("Pocztątek importu metadanych: " + startDate.toString());

			// For the direct enumeration this asks the import framework for its configurations.
			// The array must not be null, because importConfigurations reads its length.
			Configuration[] configuration = codesMetadata.getConfiguration();
			importConfigurations(configuration);
			while (codesMetadata.hasMoreElements())
			{
				CodeMetadata codeMetadata = codesMetadata.nextElement();
				importCodeMetadata(codeMetadata);
			}
			// The optional extra fill runs only after every code has been stored, and before the
			// rights rebuild, so rights also cover anything that fill adds.
			if (addG5data)
				dataSource.fillG5GIV();
			updateAdminRights();

			Date stopDate = Calendar.getInstance().getTime();
			log.config("Pocztątek importu metadanych: " + startDate.toString());
			log.config("Koniec importu metadanych: " + stopDate.toString());
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd pobierania metadanych ze źródła zewnętrzengo");
		}
	}

	/**
	 * Rebuilds admin rights for five kinds of metadata, identified by the numeric arguments. The
	 * log messages name categories, groups, codes and attributes. For each kind, all existing
	 * rights are deleted and then inserted again, so the delete must stay before the insert.
	 */
	protected void updateAdminRights() throws AdminAppException
	{
		try
		{
			log.finest("updateAdminRights()");
			log.finer("Aktualizacja uprawnień administratora do kategorii");
			dataSource.deleteAllAdminRight(2);
			dataSource.insertAllAdminRight(2);

			log.finer("Aktualizacja uprawnień administratora do grup");
			dataSource.deleteAllAdminRight(3);
			dataSource.insertAllAdminRight(3);

			log.finer("Aktualizacja uprawnień administratora do kodów");
			dataSource.deleteAllAdminRight(4);
			dataSource.insertAllAdminRight(4);

			log.finer("Aktualizacja uprawnień administratora do atrybutów");
			dataSource.deleteAllAdminRight(5);
			dataSource.insertAllAdminRight(5);

			log.finer("Aktualizacja uprawnień administratora do atrybutów");
			dataSource.deleteAllAdminRight(12);
			dataSource.insertAllAdminRight(12);

			log.finest("updateAdminRights->void");
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd aktualizacji uprawnień administratora dla nowych metadanych");
		}
	}

	/**
	 * Only adds configurations missing from the database, matched by name. An existing
	 * configuration keeps its stored description and scale even when the source reports different
	 * ones.
	 */
	private void importConfigurations(Configuration[] configurations) throws AdminAppException
	{
		for (int index = 0; index < configurations.length; index++)
		{
			String configurationName = configurations[index].name;
			inet.admin.struct.Configuration configuration = dataSource.getDataSourceTools().getConfiguration(
					configurationName);
			if (configuration == null)
			{
				log.info("Dodaję konfigurację '" + configurationName + "' (" + configurations[index].desc + ")");
				dataSource.insertConfiguration(0, configurationName, configurations[index].desc,
						configurations[index].scale);
			}
		}
	}

	/**
	 * Processes one code. Category, group and code are handled in that order because each insert
	 * needs its parent's id. Attributes, relations and configuration links are reconciled only
	 * when a code id was obtained. dataChanged ORs the change flags from all four steps, so any
	 * single change puts the code into changedCodes.
	 */
	protected void importCodeMetadata(CodeMetadata codeMetadata) throws AdminAppException
	{
		try
		{
			log.info("Przetwarzanie kodu: '" + codeMetadata.getName() + "'");

			boolean dataChanged = false;
			// Used as an output parameter: addUpdateCode writes whether it inserted or updated the
			// code row.
			ObjectHolder changeInfoHolder = new ObjectHolder(false);

			int categoryId = addUpdateCategory(codeMetadata.getCategoryName(), codeMetadata.getCategoryOrder());
			int groupId = addUpdateGroup(categoryId, codeMetadata.getGroupName(), codeMetadata.getGroupOrder());
			int codeId = addUpdateCode(groupId, codeMetadata, changeInfoHolder);
			dataChanged |= changeInfoHolder.booleanValue();

			if (codeId != 0)
			{
				ObjectHolder defAttributeIdHolder = new ObjectHolder(0);
				dataChanged |= addUpdateAttributes(groupId, codeId, codeMetadata.getAttributes(),
						codeMetadata.getDefAttributeName(), defAttributeIdHolder);

				dataChanged |= addUpdateRelations(codeId, codeMetadata.getRelations());

				dataChanged |= addUpdateConfigurations(codeId, codeMetadata.getCodeConfigurations());

				// The holder stays 0 when no attribute carries the default name. In that case the
				// default attribute written by doInsertUpdateCode is left as is.
				if (defAttributeIdHolder.intValue() != 0)
				{
					log.finer("Atrybut domyślny dla kodu '" + codeMetadata.getName() + "': '"
							+ codeMetadata.getDefAttributeName() + "'");
					// doInsertUpdateCode always writes a default attribute id of 0, so this second
					// write stores the real id once it is known. All other arguments are passed as
					// Integer.MAX_VALUE, null, 0 and -1. The Code object returned by the tools
					// lookup is then given the same id.
					dataSource.updateCode(codeId, Integer.MAX_VALUE, null, 0, -1, -1,
							defAttributeIdHolder.intValue(), -1);
					dataSource.getDataSourceTools().getCode(codeId).setDefAttributeId(defAttributeIdHolder.intValue());
				}
			}
			if (dataChanged)
				changedCodes.add(dataSource.getDataSourceTools().getCode(codeId));

		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd pobierania metadanych ze źródła zewnętrzengo");
		}
	}

	/**
	 * Runs removal first and then addition, both against the same list. A null list is accepted,
	 * and it makes removeConfigurations delete every stored link of the code. The result is true
	 * when any link was removed or added.
	 */
	private boolean addUpdateConfigurations(int codeId, List<CodeConfigurationMetadata> codeConfigurations)
			throws AdminAppException
	{
		try
		{
			log.finest("addUpdateConfigurations(codeId=" + codeId + ", codeConfigurations=" + codeConfigurations + ")");
			boolean result = false;
			ObjectHolder changedInfoHolder = new ObjectHolder(false);

			// 1. usuwanie nieistniejących konfiguracji
			result |= removeConfigurations(codeId, codeConfigurations);

			// 2. dodawanie/aktualizacja konfiguracji
			for (int index = 0; codeConfigurations != null && index < codeConfigurations.size(); index++)
			{
				CodeConfigurationMetadata codeConfiguration = codeConfigurations.get(index);
				addUpdateConfiguration(codeId, codeConfiguration, changedInfoHolder);
				// The shared holder is overwritten by each addUpdateConfiguration call, so it is
				// ORed into result on every pass instead of being read once after the loop.
				result |= changedInfoHolder.booleanValue();
			}

			log.finest("addUpdateConfigurations()->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji relacji");
		}
	}

	/**
	 * Ensures a link exists between the code and the named configuration and returns the new
	 * link's id, or 0 when the link already existed. A configuration missing from the database is
	 * created with a null description and scale 500. An existing link is never rewritten: colour,
	 * hierarchy, line and transparency are used only when inserting.
	 */
	private int addUpdateConfiguration(int codeId, CodeConfigurationMetadata codeConfigurationMetadata,
			ObjectHolder changedInfoHolder) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateConfiguration(codeId=" + codeId + ", codeConfigurationMetadata="
					+ codeConfigurationMetadata + ")");
			int result = 0;
			int configurationId = 0;
			boolean changeInfo = false;

			inet.admin.struct.Configuration configuration = dataSource.getDataSourceTools().getConfiguration(
					codeConfigurationMetadata.getConfigurationName());
			if (configuration == null)
			{
				configurationId = dataSource.insertConfiguration(0, codeConfigurationMetadata.getConfigurationName(),
						(java.lang.String) null, 500);
				log.fine("Dodawanie nowej konfiguracji " + codeConfigurationMetadata + " (id=" + result + ")");
			} else
			{
				configurationId = configuration.getId();
			}

			// Links are looked up by code name and configuration name, not by ids, so the code's
			// name is read back from its id first.
			String codeName = dataSource.getDataSourceTools().getCode(codeId).getName();
			int codeConfigId = dataSource.getDataSourceTools().getCodeConfigId(codeName,
					codeConfigurationMetadata.getConfigurationName());
			if (codeConfigId == 0)
			{
				// The line style is stored by id, so the line name from the metadata is turned
				// into an id only when a new link is needed.
				int lineId = dataSource.getDataSourceTools().getLineId(codeConfigurationMetadata.getLineName());
				result = dataSource.insertCodeConfig(codeConfigId, codeId, configurationId, codeConfigurationMetadata
						.getColor(), codeConfigurationMetadata.getHierarchy(), lineId, codeConfigurationMetadata
						.getLineWidth(), codeConfigurationMetadata.isTransparent());
				changeInfo = true;
				log.finer("Dodawanie powiązania konfiguracji z kodem (codeName=" + codeName + ", configurationName="
						+ codeConfigurationMetadata.getConfigurationName() + ", id=" + result + ")");
			}

			// The holder is set on every call, false when the link already existed, so callers
			// must read it after each call.
			if (changedInfoHolder != null)
				changedInfoHolder.setValue(changeInfo);
			log.finest("addUpdateConfiguration->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji konfiguracji");
		}
	}

	/**
	 * Deletes each stored configuration link of the code whose configuration name (the item's
	 * toString) matches no entry in the metadata. A null metadata list matches nothing, so every
	 * link is removed. Returns true if at least one link was deleted.
	 */
	private boolean removeConfigurations(int codeId, List<CodeConfigurationMetadata> configurations)
			throws AdminAppException
	{
		try
		{
			boolean atLeastRemovedAttribute = false;

			List<IdentifiableItem> codeConfigurations = dataSource.getDataSourceTools().getCodeConfigs(codeId);
			for (int index = 0; index < codeConfigurations.size(); index++)
			{
				boolean foundInMedtadata = false;
				IdentifiableItem codeConfiguration = codeConfigurations.get(index);
				for (int metadataIndex = 0; configurations != null && metadataIndex < configurations.size(); metadataIndex++)
				{
					CodeConfigurationMetadata codeConfigurationMetadata = configurations.get(metadataIndex);
					if (codeConfigurationMetadata.getConfigurationName().equals(codeConfiguration.toString()))
					{
						foundInMedtadata = true;
						break;
					}
				}
				if (!foundInMedtadata)
				{
					dataSource.getDataSourceTools().removeCodeConfig(codeConfiguration.getId());
					atLeastRemovedAttribute = true;
				}
			}
			return atLeastRemovedAttribute;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji relacji");
		}
	}

	/**
	 * Same two-phase pattern as configurations, but here relations must not be null, since both
	 * loops call size(). CodeMetadataDirect.getRelations never returns null.
	 */
	private boolean addUpdateRelations(int codeId, List<RelationMetadata> relations) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateRelations(groupId=" + codeId + ", attributes=" + relations + ")");
			boolean result = false;
			ObjectHolder changedInfoHolder = new ObjectHolder(false);

			// 1. usuwanie nieistniejących relacji
			result |= removeRelations(codeId, relations);

			// 2. dodawanie/aktualizacja relacji
			for (int index = 0; index < relations.size(); index++)
			{
				RelationMetadata relation = relations.get(index);
				addUpdateRelation(codeId, relation, changedInfoHolder);
				result |= changedInfoHolder.booleanValue();
			}

			log.finest("addUpdateRelations->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji relacji");
		}
	}

	/**
	 * Relation definitions are shared and looked up by name, so changing a description here
	 * changes it for every code that uses the relation. The code-to-relation link is inserted only
	 * when missing. Returns the new link id, or 0 when the link already existed.
	 */
	private int addUpdateRelation(int codeId, RelationMetadata relationMetadata, ObjectHolder changedInfoHolder)
			throws AdminAppException
	{
		try
		{
			log.finest("addUpdateRelation(codeId=" + codeId + ", relationMetadata=" + relationMetadata + ")");
			int result = 0;
			int relationDefId = 0;
			boolean changeInfo = false;

			RelationDef relationDef = dataSource.getDataSourceTools().getRelationDef(relationMetadata.getName());
			if (relationDef == null)
			{
				relationDefId = dataSource.insertRelationDef(0, relationMetadata.getName(), relationMetadata
						.getDescription());
				log.fine("Dodawanie nowej relacji " + relationMetadata + " (id=" + result + ")");
			} else
			{
				relationDefId = relationDef.getId();
				// The stored description must be non-null, otherwise this throws, and the catch
				// block below wraps the NullPointerException.
				if (!relationDef.getDescription().equals(relationMetadata.getDescription()))
				{
					dataSource.updateRelationDef(relationDefId, relationMetadata.getDescription());
					changeInfo = true;
					log.fine("Aktualizacja relacji " + relationMetadata + " (id=" + result + ")");
				}
			}

			String codeName = dataSource.getDataSourceTools().getCode(codeId).getName();
			int codeRelationId = dataSource.getDataSourceTools().getCodeRelationId(codeName,
					relationMetadata.getName());
			if (codeRelationId == 0)
			{
				result = dataSource.insertCodeRelation(0, codeId, relationDefId);
				changeInfo = true;
				log.finer("Dodawanie powiązania relacji z kodem (codeName=" + codeName + ", relationName="
						+ relationMetadata.getName() + ", id=" + result + ")");
			}

			if (changedInfoHolder != null)
				changedInfoHolder.setValue(changeInfo);
			log.finest("addUpdateRelation->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji relacji");
		}
	}

	/**
	 * Deletes each relation link of the code whose name (the item's toString) is not in the
	 * metadata list, matching by name in a nested scan. Returns true when anything was deleted.
	 */
	private boolean removeRelations(int codeId, List<RelationMetadata> relations) throws AdminAppException
	{
		try
		{
			boolean atLeastRemovedAttribute = false;

			List<IdentifiableItem> codeRelations = dataSource.getDataSourceTools().getRelations(codeId);
			for (int index = 0; index < codeRelations.size(); index++)
			{
				boolean foundInMedtadata = false;
				IdentifiableItem relation = codeRelations.get(index);
				for (int metadataIndex = 0; metadataIndex < relations.size(); metadataIndex++)
				{
					RelationMetadata relationMetadata = relations.get(metadataIndex);
					if (relationMetadata.getName().equals(relation.toString()))
					{
						foundInMedtadata = true;
						break;
					}
				}
				if (!foundInMedtadata)
				{
					dataSource.getDataSourceTools().removeCodeRelation(relation.getId());
					atLeastRemovedAttribute = true;
				}
			}
			return atLeastRemovedAttribute;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji relacji");
		}
	}

	/**
	 * Removes stale attributes, then inserts or updates each listed one under its group or its
	 * code. While doing so it records in defAttributeIdHolder the id of the first attribute whose
	 * name equals defAttributeName. The holder is written only while it still holds 0, so a later
	 * attribute with the same name does not replace the first match.
	 */
	private boolean addUpdateAttributes(int groupId, int codeId, List<AttributeMetadata> attributes,
			String defAttributeName, ObjectHolder defAttributeIdHolder) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateAttributes(groupId=" + groupId + ", codeId=" + codeId + ", attributes=" + attributes
					+ ")");
			ObjectHolder chnagedInfoHolder = new ObjectHolder(false);
			boolean result = false;

			// 1. usuwanie nieistniejących atrybutów
			result |= removeAttributes(groupId, codeId, attributes);

			// 2. dodawanie/aktualizacja atrybutów
			for (int index = 0; index < attributes.size(); index++)
			{
				AttributeMetadata attribute = attributes.get(index);
				// Group attributes are stored under the group id and code attributes under the
				// code id. addUpdateAttribute uses the same flag to decide which name to look the
				// parent up by.
				int attributeId = addUpdateAttribute(attribute.isGroupAttribute() ? groupId : codeId, attribute,
						chnagedInfoHolder);
				if (defAttributeName != null && defAttributeIdHolder != null && defAttributeIdHolder.intValue() == 0)
				{
					if (defAttributeName.equals(attribute.getName()))
						defAttributeIdHolder.setValue(attributeId);
				}
				result |= chnagedInfoHolder.booleanValue();
			}

			log.finest("addUpdateAttributes->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji kodu");
		}
	}

	/**
	 * Checks the group's stored attributes and the code's stored attributes in two separate
	 * passes. A group attribute survives only if a group-level metadata entry has its name, and a
	 * code attribute only if a code-level entry does. Names starting with "G5" are never removed
	 * here. Exceptions are not wrapped in this method; the caller's try block wraps them.
	 */
	private boolean removeAttributes(int groupId, int codeId, List<AttributeMetadata> attributes)
			throws AdminAppException
	{
		boolean atLeastRemovedAttribute = false;

		DatabaseArrayList groupAttributes = dataSource.getAttributes(groupId, false, false);
		for (int index = 0; index < groupAttributes.size(); index++)
		{
			// Each stored row is read as an Attribute built from the list and its position.
			Attribute attribute = new Attribute(groupAttributes, index);
			if (!attribute.getName().startsWith("G5"))
			{
				boolean foundInMedtadata = false;
				for (int metadataIndex = 0; metadataIndex < attributes.size(); metadataIndex++)
				{
					AttributeMetadata attributeMetadata = attributes.get(metadataIndex);
					if (attributeMetadata.isGroupAttribute() && attributeMetadata.getName().equals(attribute.getName()))
					{
						foundInMedtadata = true;
						break;
					}
				}
				if (!foundInMedtadata)
				{
					dataSource.getDataSourceTools().removeAttribute(attribute);
					atLeastRemovedAttribute = true;
				}
			}
		}

		DatabaseArrayList codeAttributes = dataSource.getAttributes(codeId, true, false);
		for (int index = 0; index < codeAttributes.size(); index++)
		{
			Attribute attribute = new Attribute(codeAttributes, index);
			if (!attribute.getName().startsWith("G5"))
			{
				boolean foundInMedtadata = false;
				for (int metadataIndex = 0; metadataIndex < attributes.size(); metadataIndex++)
				{
					AttributeMetadata attributeMetadata = attributes.get(metadataIndex);
					if (!attributeMetadata.isGroupAttribute()
							&& attributeMetadata.getName().equals(attribute.getName()))
					{
						foundInMedtadata = true;
						break;
					}
				}
				if (!foundInMedtadata)
				{
					dataSource.getDataSourceTools().removeAttribute(attribute);
					atLeastRemovedAttribute = true;
				}
			}
		}

		return atLeastRemovedAttribute;
	}

	/**
	 * Looks the attribute up by its parent's name and its own name. It inserts the attribute when
	 * missing, and updates it when equalsWithAttribute reports a difference. Returns the attribute
	 * id in both cases. addUnit may set the holder to true, but the value left at return is
	 * chnged, so a newly added unit alone does not count as a change.
	 */
	private int addUpdateAttribute(int parentMetadataId, AttributeMetadata attributeMetadata,
			ObjectHolder chageInfoHolder) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateAttribute(parentMetadataId=" + parentMetadataId + ", attribute=" + attributeMetadata
					+ ")");
			int result = 0;
			boolean chnged = false;

			// The unit is resolved before the attribute is written, because the attribute stores
			// the unit's id. An id of 0 is used when no unit is named.
			int unitId = addUnit(attributeMetadata.getUnitName(), chageInfoHolder);

			String codeGroupName = null;
			if (attributeMetadata.isGroupAttribute())
				codeGroupName = dataSource.getDataSourceTools().getGroup(parentMetadataId).getName();
			else
				codeGroupName = dataSource.getDataSourceTools().getCode(parentMetadataId).getName();

			Attribute attribute = dataSource.getDataSourceTools().getAttribute(codeGroupName,
					attributeMetadata.getName());
			// Passing result (still 0) as the id makes doInsertUpdateAttribute take its insert
			// branch and return the new id.
			if (attribute == null)
			{
				result = doInsertUpdateAttribute(result, parentMetadataId, unitId, attributeMetadata);
				chnged = true;
				log.fine("Dodawanie nowego atrybutu " + attributeMetadata + " (id=" + result + ")");
			} else
			{
				result = attribute.getId();
				if (!attributeMetadata.equalsWithAttribute(attribute))
				{
					doInsertUpdateAttribute(result, parentMetadataId, unitId, attributeMetadata);
					chnged = true;
					log.fine("Aktualizacja atrybutu " + attributeMetadata + " (id=" + result + ")");
				}
			}
			if (chageInfoHolder != null)
				chageInfoHolder.setValue(chnged);
			log.finest("addUpdateAttribute->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji atrybutu");
		}
	}

	/**
	 * Returns 0 for a null or empty unit name. Otherwise it returns the id of the existing unit,
	 * or inserts the unit with its default multiplier and 0 and 0.0 for the remaining arguments.
	 */
	private int addUnit(String unitName, ObjectHolder chageInfoHolder) throws AdminAppException
	{
		int result = 0;

		if (unitName == null || unitName.equals(""))
			return result;

		Unit unit = dataSource.getDataSourceTools().getUnit(unitName);
		if (unit == null)
		{
			result = dataSource.insertUnit(unitName, getDefaultUnitConverter(unitName), 0, 0.);
			if (chageInfoHolder != null)
				chageInfoHolder.setBoolean(true);
		} else
		{
			result = unit.getId();
		}

		return result;
	}

	/**
	 * Example: "km" gives 1000.0, while a name missing from the table, such as "l", gives 1.0.
	 */
	private double getDefaultUnitConverter(String unitName)
	{
		double result = 1.;
		if (unitsDefaultConverter.containsKey(unitName))
			result = unitsDefaultConverter.get(unitName);
		return result;
	}

	/**
	 * An attributeId of 0 means insert; any other value updates that row. Exactly one of groupId
	 * and codeId ends up non-zero, depending on whether the attribute belongs to a group. Flags
	 * and format are always written as 0. A named dictionary that does not exist yet is created on
	 * the spot. Returns the new id on insert, and the given id on update.
	 */
	private int doInsertUpdateAttribute(int attributeId, int parentMetadataId, int unitId,
			AttributeMetadata attributeMetadata) throws AdminAppException
	{
		try
		{
			log.finest("doInsertUpdateAttribute(attributeId=" + attributeId + ", parentMetadataId=" + parentMetadataId
					+ ", attribute=" + attributeMetadata + ")");
			int result = attributeId;

			// This id is found by the attribute's name alone, separately from the row id being
			// inserted or updated.
			int attrId = dataSource.getDataSourceTools().getAttrId(attributeMetadata.getName());
			int groupId = 0;
			int codeId = 0;
			if (attributeMetadata.isGroupAttribute())
			{
				groupId = parentMetadataId;
			} else
			{
				codeId = parentMetadataId;
			}
			int dictionaryDefId = 0;
			// getDictionaryName returns null for both a missing and an empty dictionary name, so a
			// dictionary id of 0 is stored in both cases.
			if (attributeMetadata.getDictionaryName() != null)
			{
				dictionaryDefId = dataSource.getDataSourceTools().getDictionaryDefId(
						attributeMetadata.getDictionaryName());
				if (dictionaryDefId == 0)
				{
					dictionaryDefId = addDictionaryDef(attributeMetadata.getDictionaryName(), null);
					log.finer("Dodawanie nowego słownika " + attributeMetadata.getDictionaryName() + "(id="
							+ dictionaryDefId + ")");
				}
			}
			int flags = 0; // flags
			int formatId = 0; // format

			int orderNumber = attributeMetadata.getOrderingNumber();

			if (attributeId == 0)
			{
				result = dataSource.insertAttribute(attributeId, attrId, groupId, codeId, dictionaryDefId,
						attributeMetadata.getName(), attributeMetadata.getDescription(), null, attributeMetadata
								.getType(), unitId, flags, formatId, orderNumber);
			} else
			{
				dataSource.updateAttribute(attributeId, attrId, groupId, codeId, dictionaryDefId, attributeMetadata
						.getName(), attributeMetadata.getDescription(), null, attributeMetadata.getType(), unitId,
						flags, formatId, orderNumber);
			}
			log.finest("doInsertUpdateAttribute->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji grupy");
		}
	}

	/**
	 * Inserts a dictionary definition with the given name and description and returns its new id.
	 * doInsertUpdateAttribute calls it with a null description.
	 */
	private int addDictionaryDef(String dictionaryName, String dictionaryDescription) throws AdminAppException
	{
		try
		{
			log
					.finest("addDictionaryDef(dictionaryName=" + dictionaryName + ", dictionaryDescription"
							+ dictionaryDescription + ")");
			int result = 0;
			result = dataSource.insertDictionaryDef(0, dictionaryName, dictionaryDescription);
			log.finest("addDictionaryDef->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji grupy");
		}
	}

	/**
	 * Finds the code by name across all groups. A missing code is inserted under groupId. An
	 * existing code is rewritten only when equalsWithCode sees a difference in name, description,
	 * type or zoom, so a change limited to the group or the order is not written. Returns the code
	 * id either way.
	 */
	private int addUpdateCode(int groupId, CodeMetadata codeMetadata, ObjectHolder changedInfoHolder)
			throws AdminAppException
	{
		try
		{
			log.finest("addUpdateCode(groupId=" + groupId + ", codeMetadata=" + codeMetadata + ")");
			int result = 0;
			boolean dataChanged = false;

			Code code = dataSource.getDataSourceTools().getCode(codeMetadata.getName());
			if (code == null)
			{
				result = doInsertUpdateCode(0, groupId, codeMetadata);
				dataChanged = true;
				log.fine("Dodawanie nowego kodu " + codeMetadata.toString() + "(id=" + result + ")");
				log.config("Dodany został kod '" + codeMetadata.getName() + "'");
			} else
			{
				result = code.getId();
				if (!codeMetadata.equalsWithCode(code))
				{
					doInsertUpdateCode(result, groupId, codeMetadata);
					dataChanged = true;
					log.fine("Aktualizacja kodu " + codeMetadata.toString() + "(id=" + result + ")");
					log.config("Zaktualizowany został kod '" + codeMetadata.getName() + "'");
				}
			}
			if (changedInfoHolder != null)
				changedInfoHolder.setValue(dataChanged);
			log.finest("addUpdateCode->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji kodu");
		}
	}

	/**
	 * Writes 0 for both flags and default attribute, whatever is stored, and -1.0 for the argument
	 * after the zoom. A codeId of 0 selects insert and returns the new id; otherwise the row is
	 * updated and the given id is returned.
	 */
	private int doInsertUpdateCode(int codeId, int groupId, CodeMetadata codeMetadata) throws AdminAppException
	{
		try
		{
			log.finest("doInsertUpdateCode(codeId=" + codeId + ", groupId=" + groupId + ", codeMetadata="
					+ codeMetadata + ")");
			int result = codeId;
			// flagi i atrybut domyślny nie są pobierane z metadanych
			int flags = 0;
			int defAttributeId = 0;
			if (codeId == 0)
			{
				result = dataSource.insertCode(codeId, groupId, flags, codeMetadata.getName(), codeMetadata
						.getDescription(), codeMetadata.getType(), codeMetadata.getZoomFrom(), -1.0,
						defAttributeId, codeMetadata.getOrder());
			} else
			{
				dataSource.updateCode(codeId, flags, codeMetadata.getDescription(), codeMetadata.getType(),
						codeMetadata.getZoomFrom(), -1.0, defAttributeId, codeMetadata.getOrder());
			}
			log.finest("doInsertUpdateCode->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji grupy");
		}
	}

	/**
	 * Uses the group name as its description too. An existing group is updated only when its
	 * stored description differs from its name. Then category id, description and order are all
	 * written, but a change limited to category or order does not trigger the update.
	 */
	private int addUpdateGroup(int categoryId, String groupName, int groupOrder) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateGroup(categoryId=" + categoryId + ", groupName=" + groupName + ")");
			String groupDescription = groupName;
			int result = 0;

			Group group = dataSource.getDataSourceTools().getGroup(groupName);
			if (group == null)
			{
				result = dataSource.insertGroup(0, categoryId, groupName, groupDescription, groupOrder);
				log.fine("Dodawanie nowej grupy '" + groupName + "' (id=" + result + ")");
			} else
			{
				result = group.getId();
				if (!group.getDescription().equals(groupDescription))
				{
					dataSource.updateGroup(group.getId(), categoryId, groupDescription, groupOrder);
					log.fine("Aktualizacja grupy '" + groupName + "' (id=" + result + ")");
				}
			}
			log.finest("addUpdateGroup->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji grupy");
		}
	}

	/**
	 * Uses the category name as its description as well. An existing category is rewritten when
	 * either its description differs from the name or its order differs from categoryOrder.
	 * Returns the category id either way.
	 */
	private int addUpdateCategory(String categoryName, int categoryOrder) throws AdminAppException
	{
		try
		{
			log.finest("addUpdateCategory(categoryName=" + categoryName + ")");
			int result = 0;

			Category category = dataSource.getDataSourceTools().getCategory(categoryName);
			if (category == null)
			{
				result = dataSource.insertCategory(0, categoryName, categoryName, categoryOrder);
				log.fine("Dodawanie nowej kategorii '" + categoryName + "' (id=" + result + ")");
			} else
			{
				result = category.getId();
				if (!category.getDescription().equals(categoryName) || category.getOrder() != categoryOrder)
				{
					dataSource.updateCategory(category.getId(), categoryName, categoryOrder);
					log.fine("Aktualizacja kategorii '" + categoryName + "' (id=" + result + ")");
				}
			}
			log.finest("addUpdateCategory->" + result);
			return result;
		} catch (AdminAppException aae)
		{
			throw aae;
		} catch (Exception e)
		{
			throw new AdminAppException(e, "Błąd podczas dodawania/aktualizacji kategori");
		}
	}

	/**
	 * Adapts one CodeInfo and its CodeDefinition from the import framework to CodeMetadata. The
	 * attribute, relation and configuration lists are built on first request and kept, so later
	 * calls return the same list objects.
	 */
	protected static class CodeMetadataDirect implements CodeMetadata
	{
		/**
		 * Every code in the group with exactly this name is given DEFAULT_VISIBLE_ZOOM by
		 * getZoomFrom.
		 */
		private static final String DEFAULT_VISIBLE_GROUP_NAME = "Jednostki administracyjne";
		private static final Logger log = Logger.getLogger(CodeMetadataDirect.class.getPackage().getName());

		private CodeInfo codeInfo = null;
		private CodeDefinition codeDefinition = null;

		private List<CodeConfigurationMetadata> codeConfigurations = null;
		private List<AttributeMetadata> attributes = null;
		private List<RelationMetadata> relations = null;

		public CodeMetadataDirect(CodeInfo codeInfo, CodeDefinition codeDefinition)
		{
			this.codeInfo = codeInfo;
			this.codeDefinition = codeDefinition;
		}

		public String getCategoryName()
		{
			return codeInfo.category;
		}

		public int getCategoryOrder()
		{
			return codeInfo.getCategoryOrder();
		}

		public String getGroupName()
		{
			return codeInfo.group;
		}

		public int getGroupOrder()
		{
			return codeInfo.getGroupOrder();
		}

		public String getName()
		{
			return codeInfo.code;
		}

		public String getDescription()
		{
			return codeInfo.description;
		}

		/**
		 * Maps the source type to the byte type used by CODE_TYPES: 1 becomes 5, 2 becomes 1
		 * (point), 3 becomes 2 (line) and 4 becomes 3 (area). Any other value becomes 0 (unknown).
		 * For example, source type 3 gives 2, which CODE_TYPES names "line".
		 */
		public byte getType()
		{
			byte result;
			result = 0; /* unknown */
			switch (codeInfo.type)
			{
			case 1:
				result = 5;
				break;
			case 2:
				result = 1; /* point */
				break;
			case 3:
				result = 2; /* line */
				break;
			case 4:
				result = 3; /* area */
				break;
			}
			return result;
		}

		/**
		 * Returns null when the definition has no configuration entries. Because null is also the
		 * "not built" marker, that check is repeated on every call. addUpdateConfigurations relies
		 * on the null being accepted.
		 */
		public List<CodeConfigurationMetadata> getCodeConfigurations()
		{
			if (codeConfigurations == null && codeDefinition.codeConfigDefs != null
					&& codeDefinition.codeConfigDefs.length > 0)
			{
				codeConfigurations = new ArrayList<CodeConfigurationMetadata>();
				for (int index = 0; index < codeDefinition.codeConfigDefs.length; index++)
					codeConfigurations.add(new CodeConfigurationMetadataDirect(codeDefinition.codeConfigDefs[index]));
			}
			return codeConfigurations;
		}

		/**
		 * Unlike the other two lists, attributeDefs is read without a null check, so the
		 * definition must supply an array, even an empty one.
		 */
		public List<AttributeMetadata> getAttributes()
		{
			if (attributes == null)
			{
				attributes = new ArrayList<AttributeMetadata>();
				for (int index = 0; index < codeDefinition.attributeDefs.length; index++)
					attributes.add(new AttributeMetadataDirect(codeDefinition.attributeDefs[index]));
			}
			return attributes;
		}

		/**
		 * Never returns null: a missing relationDefs array gives an empty list. addUpdateRelations
		 * and removeRelations need this.
		 */
		public List<RelationMetadata> getRelations()
		{
			if (relations == null)
			{
				relations = new ArrayList<RelationMetadata>();
				for (int index = 0; codeDefinition.relationDefs != null && index < codeDefinition.relationDefs.length; index++)
					relations.add(new RelationMetadataDirect(codeDefinition.relationDefs[index]));
			}
			return relations;
		}

		/**
		 * Picks the zoom from the mapped type and lets the visible group override it. For example,
		 * an area code (type 3) gets 1500, but the same code in the visible group gets 0. A type-5
		 * or type-0 code keeps -1. The group name must be non-null.
		 */
		public int getZoomFrom()
		{
			int result = DEFAULT_ZOOM;
			switch (getType())
			{
			case 1:
				result = DEFAULT_POINT_ZOOM;
				break;
			case 2:
				result = DEFAULT_LINE_ZOOM;
				break;
			case 3:
				result = DEFAULT_AREA_ZOOM;
				break;
			}
			if (getGroupName().equals(DEFAULT_VISIBLE_GROUP_NAME))
				result = DEFAULT_VISIBLE_ZOOM;

			return result;
		}

		/**
		 * Always "_name", so the default attribute is the first attribute of the code or its group
		 * named "_name", if there is one.
		 */
		public String getDefAttributeName()
		{
			return DEFAULT_ATTRIBUTE_NAME;
		}

		public int getOrder()
		{
			return codeInfo.getCodeOrder();
		}

		/**
		 * Compares only name, description, type and zoom, stopping at the first difference. The
		 * stored code's name and description must be non-null. Order, group and flags are not
		 * compared, so they never trigger an update on their own.
		 */
		public boolean equalsWithCode(Code code)
		{
			boolean result = true;
			if (!code.getName().equals(getName()))
				result = false;
			else if (!code.getDescription().equals(getDescription()))
				result = false;
			else if (code.getType() != getType())
				result = false;
			else if (code.getZoomFrom() != getZoomFrom())
				result = false;
			return result;
		}

		public String toString()
		{
			return "Kod [Nazwa=" + getName() + ", Opis=" + getDescription() + "]";
		}

	}

	/**
	 * Exposes the fields of one CodeConfiguration one-to-one. Only addUpdateConfiguration reads
	 * these values, and only when it inserts a new link.
	 */
	protected static class CodeConfigurationMetadataDirect implements CodeConfigurationMetadata
	{
		private static final Logger log = Logger.getLogger(CodeConfigurationMetadataDirect.class.getPackage().getName());

		private CodeConfiguration codeConfiguration = null;

		public CodeConfigurationMetadataDirect(CodeConfiguration codeConfiguration)
		{
			this.codeConfiguration = codeConfiguration;
		}

		public int getColor()
		{
			return codeConfiguration.color;
		}

		public String getConfigurationName()
		{
			return codeConfiguration.configuration;
		}

		public int getHierarchy()
		{
			return codeConfiguration.hierarchy;
		}

		public String getLineName()
		{
			return codeConfiguration.lineName;
		}

		public double getLineWidth()
		{
			return codeConfiguration.lineWidth;
		}

		public boolean isTransparent()
		{
			return codeConfiguration.transparent;
		}

		public String toString()
		{
			return "Konfiguracja Kodu [Nazwa=" + getConfigurationName() + "]";
		}

	}

	/**
	 * Normalises source attribute names and descriptions by dropping the known suffixes and the
	 * "_s." prefix. It maps source types to stored attribute types, with any dictionary forcing
	 * the dictionary type.
	 */
	public static class AttributeMetadataDirect implements AttributeMetadata
	{
		private static final Logger log = Logger.getLogger(AttributeMetadataDirect.class.getPackage().getName());

		public static final String NAME_NAME_SUFFIX = ".n";
		public static final String NAME_DESCRIPTION_SUFFIX = ".d";
		public static final String DESCRIPTION_NAME_SUFFIX = ".Nazwa";
		public static final String DESCRIPTION_DESCRIPTION_SUFFIX = ".Opis";
		public static final String SYSTEMATICS_PREFIX = "_s.";

		private AttributeDefinition attributeDefinition = null;

		public AttributeMetadataDirect(AttributeDefinition attributeDefinition)
		{
			this.attributeDefinition = attributeDefinition;
		}

		public int getDecimals()
		{
			return attributeDefinition.decimals;
		}

		/**
		 * Cuts at the last dot when the text ends in ".Nazwa" or ".Opis", then strips a leading
		 * "_s.". The suffix is checked first, so "_s.Typ.Opis" becomes "_s.Typ" and then "Typ".
		 * The source description must be non-null.
		 */
		public String getDescription()
		{
			String result = attributeDefinition.description;
			if (result.endsWith(DESCRIPTION_NAME_SUFFIX) || result.endsWith(DESCRIPTION_DESCRIPTION_SUFFIX))
			{
				int dotIndex = result.lastIndexOf('.');
				result = result.substring(0, dotIndex);
			}

			if (result.startsWith(SYSTEMATICS_PREFIX))
				result = result.substring(SYSTEMATICS_PREFIX.length());
			return result;
		}

		/**
		 * Treats an empty dictionary name like a missing one, returning null. getType and
		 * doInsertUpdateAttribute both test only for null.
		 */
		public String getDictionaryName()
		{
			String result = null;
			if (attributeDefinition.dictionaryName != null && !attributeDefinition.dictionaryName.equals(""))
				result = attributeDefinition.dictionaryName;
			return result;
		}

		/**
		 * Drops a two-character ".n" or ".d" suffix, then the "_s." prefix, so "_s.rodzaj.n"
		 * becomes "rodzaj". "x.n" and "x.d" both become "x", so they resolve to the same stored
		 * attribute, and the later one in the list rewrites it.
		 */
		public String getName()
		{
			String result = attributeDefinition.name;

			if (result.endsWith(NAME_NAME_SUFFIX) || result.endsWith(NAME_DESCRIPTION_SUFFIX))
				result = result.substring(0, result.length() - 2);

			if (result.startsWith(SYSTEMATICS_PREFIX))
				result = result.substring(SYSTEMATICS_PREFIX.length());

			return result;
		}

		public int getOrderingNumber()
		{
			return attributeDefinition.orderingNumber;
		}

		/**
		 * Source 1 gives 0, 2 and 3 give 1, 4 gives 2, 5 gives 3 and 6 gives 4; other values give
		 * -1. Whatever the mapping, a non-empty dictionary name then forces 4. For example, source
		 * type 1 with dictionary "abc" ends as 4.
		 */
		public byte getType()
		{
			byte result = -1;
			switch (attributeDefinition.type)
			{
			case 1:
				result = 0; /* Attribute.TYPE_STRING; */
				break;
			case 2:
			case 3:
				result = 1; /* Attribute.TYPE_NUMBER; */
				break;
			case 4:
				result = 2; /* Attribute.TYPE_DATA; */
				break;
			case 5:
				result = 3; /* Attribute.TYPE_PART; */
				break;
			case 6:
				result = 4; /* Attribute.TYPE_DICTIONARY; */
				break;
			}
			if (getDictionaryName() != null)
				result = 4; /* Attribute.TYPE_DICTIONARY; */

			return result;
		}

		public String getUnitName()
		{
			return attributeDefinition.unitName;
		}

		public boolean isGroupAttribute()
		{
			return attributeDefinition.isGroupAttribute;
		}

		/**
		 * Compares name, description, type and order number with the stored attribute, using the
		 * normalised values above. Unit, dictionary and decimals are not compared, so a change
		 * only in those does not trigger an update.
		 */
		public boolean equalsWithAttribute(Attribute attribute)
		{
			boolean result = true;
			if (!attribute.getName().equals(getName()))
				result = false;
			else if (!attribute.getDescription().equals(getDescription()))
				result = false;
			else if (attribute.getType() != getType())
				result = false;
			else if (attribute.getOrderNumber() != getOrderingNumber())
				result = false;
			return result;
		}

		public String toString()
		{
			return "Atrybut [Nazwa=" + getName() + ", Opis=" + getDescription() + "]";
		}
	}

	/**
	 * Exposes a relation definition's name and description. removeRelations and addUpdateRelation
	 * match by the name, and the description is copied onto the shared relation definition.
	 */
	public static class RelationMetadataDirect implements RelationMetadata
	{
		private static final Logger log = Logger.getLogger(AttributeMetadataDirect.class.getPackage().getName());

		private RelationDefinition relationDefinition = null;

		public RelationMetadataDirect(RelationDefinition relationDefinition)
		{
			this.relationDefinition = relationDefinition;
		}

		public String getDescription()
		{
			return relationDefinition.description;
		}

		public String getName()
		{
			return relationDefinition.name;
		}

		public String toString()
		{
			return "Relacja [Nazwa=" + getName() + ", Opis=" + getDescription() + "]";
		}
	}

	/**
	 * Walks the code infos in order and reads their definitions from the framework in pages of
	 * PACK_SIZE. A page is fetched whenever the current index is a multiple of PACK_SIZE. With 23
	 * codes, pages are read at indexes 0, 10 and 20, of sizes 10, 10 and 3. Definitions are picked
	 * by position inside the page, so they must come back in the order their names were requested.
	 */
	protected static class CodeMetadataDirectEnumeration implements CodeMetadataEnumeration
	{
		private static final Logger log = Logger.getLogger(CodeMetadataDirectEnumeration.class.getPackage().getName());

		private ImportFramework importFramework = null;
		private int currentCodeMainIndex = 0;

		private CodeInfo[] codeInfos = null;
		private CodeDefinition[] codeDefinitions = null;
		private int PACK_SIZE = 10;
		private NativeException nativeException = null;

		protected CodeMetadataDirectEnumeration(ImportFramework importFramework)
		{
			this.importFramework = importFramework;
			currentCodeMainIndex = 0;
			nativeException = null;
			initialize();
		}

		/**
		 * Called once from the constructor. getCodeInfos must not return null, because its length
		 * drives hasMoreElements.
		 */
		private void initialize()
		{
			codeInfos = importFramework.getCodeInfos();
			log.fine("Liczba pobranych kodów: " + codeInfos.length);
		}

		public Configuration[] getConfiguration()
		{
			Configuration[] result = importFramework.getConfigs();
			return result;
		}

		private void readCodeDefinitions()
		{
			try
			{
				// Caps the last page at the remaining count. With 23 codes and the index at 20,
				// min(10, 3) = 3.
				int codesSize = Math.min(PACK_SIZE, codeInfos.length - currentCodeMainIndex);
				log.finer("Liczba kodów do przetworzenia: " + codesSize);
				String[] codes = new String[codesSize];
				for (int index = currentCodeMainIndex; index < currentCodeMainIndex + codesSize; index++)
					codes[index - currentCodeMainIndex] = codeInfos[index].code;

				List<String> l = new ArrayList<String>();
				Collections.addAll(l, codes);
				log.fine("Import metadanych (kody): (" + currentCodeMainIndex + "-"
						+ (currentCodeMainIndex + l.size() - 1) + ") " + l);

				codeDefinitions = importFramework.getCodesDef(codes);
			} catch (NativeException ne)
			{
				log.log(Level.CONFIG, "Problem z czytaniem metadanych ze źródła zewnętrznego", ne);
				nativeException = ne;
				codeDefinitions = null;
				throw new IllegalStateException("Problem z czytaniem metadanych ze źródła zewnętrznego", ne);
			}
		}

		public boolean hasMoreElements()
		{
			return currentCodeMainIndex < codeInfos.length;
		}

		/**
		 * Throws NoSuchElementException past the end. Otherwise it reads a new page when the index
		 * starts one, and pairs the code info at the current index with the definition at the same
		 * offset in that page.
		 */
		public CodeMetadata nextElement()
		{
			if (currentCodeMainIndex >= codeInfos.length)
				throw new NoSuchElementException("Brak kolejnych definicji kodów do przetwarzania");
			// Offset within the current page. For index 13 it is 3, which is the fourth definition
			// of the second page.
			int codeDefinitionIndex = currentCodeMainIndex % PACK_SIZE;
			if (codeDefinitionIndex == 0)
				readCodeDefinitions();
			CodeMetadata result = new CodeMetadataDirect(codeInfos[currentCodeMainIndex],
					codeDefinitions[codeDefinitionIndex]);
			currentCodeMainIndex++;
			return result;
		}

		public String getExceptionInfo()
		{
			String result = null;
			if (nativeException != null)
				result = nativeException.getMessage();
			return result;
		}

		/**
		 * Only rewinds the index. The next nextElement call sees offset 0 % PACK_SIZE == 0 and
		 * reads the first page again.
		 */
		public void reset()
		{
			currentCodeMainIndex = 0;
		}
	}

	/**
	 * Extends Enumeration with access to the configuration list, a rewind and the message of the
	 * last read failure. importMetadata reads the configurations before it starts iterating.
	 */
	protected interface CodeMetadataEnumeration extends Enumeration<CodeMetadata>
	{
		/**
		 * Zwraca poprzednio napotkany wyjątek
		 * 
		 * @return poprzednio napotkany wyjątek
		 */
		public String getExceptionInfo();

		/**
		 * Restarts iteration from the first code. The implementation reloads definitions as
		 * iteration passes each page start again.
		 */
		public void reset();

		/**
		 * Returns the configurations that importConfigurations inserts when missing, before any
		 * code is processed.
		 */
		public Configuration[] getConfiguration();
	}

	/**
	 * Metadane kodu ze źródła zewnętrznego
	 */
	protected interface CodeMetadata
	{
		/**
		 * Zwraca nazwę kodu
		 * 
		 * @return nazwa kodu
		 */
		public String getName();

		/**
		 * Zwraca opis kodu
		 * 
		 * @return opis kodu
		 */
		public String getDescription();

		/**
		 * Zwraca typ kodu
		 * 
		 * @return typ kodu - 1-punkt, 2-linia, 3-obszar
		 */
		public byte getType();

		/**
		 * Zwraca nazwę kategorii
		 * 
		 * @return nazwa kategorii
		 */
		public String getCategoryName();

		/**
		 * Zwraca kolejność wyświetlania kategorii
		 * 
		 * @return kolejność wyświetlania kategorii
		 */
		public int getCategoryOrder();

		/**
		 * Zwraca nazwę grupy
		 * 
		 * @return nazwa grupy
		 */
		public String getGroupName();

		/**
		 * Zwraca kolejność wyświetlania grupy
		 * 
		 * @return kolejność wyświetlania grupy
		 */
		public int getGroupOrder();

		/**
		 * Zwraca powiększenie od którego kod ma być widoczny
		 * 
		 * @return zwraca powiększenie
		 */
		public int getZoomFrom();

		/**
		 * Zwraca nazwę atrybutu domyślnego
		 */
		public String getDefAttributeName();

		/**
		 * Zwraca konfiguracje kodu
		 * 
		 * @return konfiguracje kodu
		 */
		public List<CodeConfigurationMetadata> getCodeConfigurations();

		/**
		 * Zwraca atrybuty grupy i kodu
		 * 
		 * @return atrybuty grupy i kodu
		 */
		public List<AttributeMetadata> getAttributes();

		/**
		 * Zwraca relacje kodu
		 * 
		 * @return relacje kodu
		 */
		public List<RelationMetadata> getRelations();

		/**
		 * Zwraca kolejność kodu
		 * 
		 * @return kolejność kodu
		 */
		public int getOrder();

		/**
		 * Porównuje kod z danym obiektem
		 * 
		 * @param code
		 *            kod
		 * @return true jeśli kody są równe
		 */
		public boolean equalsWithCode(Code code);
	}

	/**
	 * Display settings of one code in one named configuration. They are applied only when the code
	 * has no link to that configuration yet, since existing links are never rewritten.
	 */
	protected interface CodeConfigurationMetadata
	{
		/**
		 * Zwraca nazwę konfiguracji
		 * 
		 * @return nazwa konfiguracji
		 */
		public String getConfigurationName();

		/**
		 * Zwraca nazwę linii
		 * 
		 * @return nazwa linii
		 */
		public String getLineName();

		/**
		 * Zwraca kolor kodu
		 * 
		 * @return kolor kodu
		 */
		public int getColor();

		/**
		 * Zwraca hierarchię
		 * 
		 * @return hierarchia
		 */
		public int getHierarchy();

		/**
		 * Zwraca szerokość linii
		 * 
		 * @return szerokość linii kodu
		 */
		public double getLineWidth();

		/**
		 * Czy tło symbolu transparentne?
		 * 
		 * @return czy tło symbolu obiektu graficznego jest przeźroczyste?
		 */
		public boolean isTransparent();
	}

	/**
	 * Metadane atrybutu
	 */
	protected interface AttributeMetadata
	{
		/**
		 * Zwraca nazwę atrybutu
		 * 
		 * @return nazwe atrybutu
		 */
		public String getName();

		/**
		 * Zwraca opis atrybutu
		 * 
		 * @return opis atrybutu
		 */
		public String getDescription();

		/**
		 * Zwraca typ atrybutu
		 * 
		 * @return typ atrybutu 0-string 1-number 2-data 3-rozkładany
		 *         4-słownik
		 */
		public byte getType();

		/**
		 * Zwraca nazwę słownika
		 * 
		 * @return nazwa słownika
		 */
		public String getDictionaryName();

		/**
		 * Zwraca liczbę miejsc po przecinku atrybutu
		 * 
		 * @return liczba miejsc po przecinku atrybutu
		 */
		public int getDecimals();

		/**
		 * Zwraca nazwę jednostki
		 * 
		 * @return jednostka
		 */
		public String getUnitName();

		/**
		 * Czy jest atrybutem grupy
		 * 
		 * @return czy atrybut jest atrybutem grupy
		 */
		public boolean isGroupAttribute();

		/**
		 * Zwraca liczbe określajcy kolejność wyświetlania atrybutu
		 * 
		 * @return liczba określajcy kolejność wyświetlania atrybutu
		 */
		public int getOrderingNumber();

		/**
		 * Porównuje attrybut z danym obiektem
		 * 
		 * @param attribute
		 *            obiekt
		 * @return true jeśli obiekt lub attrybut są równe
		 */
		public boolean equalsWithAttribute(Attribute attribute);
	}

	/**
	 * Metadane relacji
	 */
	protected interface RelationMetadata
	{
		/**
		 * Zwraca nazwę relacji
		 * 
		 * @return nazwę relacji
		 */
		public String getName();

		/**
		 * Zwraca opis relacji
		 * 
		 * @return opis relacji
		 */
		public String getDescription();
	}
}
