/*
 * STAND-IN for GEO-INFO V's native import bridge, the maker's JNI DLL that GIImportApp (<interface name="giv">)
 * and Schemat › Utwórz with "Dodaj metadane…" load with System.load(<bridge path>). It implements the natives
 * they call: ImportFramework's getVersion, openInterface, setParams, closeInterface, getConfigs, getCodeInfos,
 * getCodesDef, filterGeoInfoObjects (the boolean overload, chosen by version 11.4), setExportParam,
 * getDeleteObjects, endImport, deleteExport, and GeoInfoObjectStore.getNextObject; no others. Each one calls
 * the static method of the same name of inet.admin.extimp.stub.GeoInfoVBridge (this first), which does the work;
 * its NativeException goes on to the caller. mvn package builds it into target/libgivbridge.so.
 */
#include <jni.h>

#define O "(Ljava/lang/Object;"
#define S "Ljava/lang/String;"
#define META "[Linet/admin/extimp/meta/"
#define FIND(name, sig) jclass c = (*env)->FindClass(env, "inet/admin/extimp/stub/GeoInfoVBridge"); \
	jmethodID m = c ? (*env)->GetStaticMethodID(env, c, name, sig) : NULL
#define CALL(Type, ...) m ? (*env)->CallStatic##Type##Method(env, c, m, self, ##__VA_ARGS__) : 0
#define VOID(...) if (m) (*env)->CallStaticVoidMethod(env, c, m, self, ##__VA_ARGS__)
#define F(ret, name) JNIEXPORT ret JNICALL Java_inet_admin_extimp_ImportFramework_##name

F(jstring, getVersion)(JNIEnv *env, jobject self)
{ FIND("getVersion", O ")" S); return CALL(Object); }

F(jboolean, openInterface)(JNIEnv *env, jobject self, jstring dir, jstring file, jstring link)
{ FIND("openInterface", O S S S ")Z"); return CALL(Boolean, dir, file, link); }

F(void, closeInterface)(JNIEnv *env, jobject self)
{ FIND("closeInterface", O ")V"); VOID(); }

F(void, setParams)(JNIEnv *env, jobject self, jobjectArray params)
{ FIND("setParams", O "[" S ")V"); VOID(params); }

F(jobjectArray, getConfigs)(JNIEnv *env, jobject self)
{ FIND("getConfigs", O ")" META "Configuration;"); return CALL(Object); }

F(jobjectArray, getCodeInfos)(JNIEnv *env, jobject self)
{ FIND("getCodeInfos", O ")" META "CodeInfo;"); return CALL(Object); }

F(jobjectArray, getCodesDef)(JNIEnv *env, jobject self, jobjectArray codes)
{ FIND("getCodesDef", O "[" S ")" META "CodeDefinition;"); return CALL(Object, codes); }

F(jobject, filterGeoInfoObjects__Ljava_lang_String_2Ljava_lang_String_2ZI)(JNIEnv *env, jobject self,
		jstring layer, jstring groups, jboolean object, jint mode)
{ FIND("filterGeoInfoObjects", O S S "ZI)Linet/admin/extimp/GeoInfoObjectStore;"); return CALL(Object, layer, groups, object, mode); }

F(void, setExportParam)(JNIEnv *env, jobject self, jstring map, jstring conf, jstring title)
{ FIND("setExportParam", O S S S ")V"); VOID(map, conf, title); }

F(jobjectArray, getDeleteObjects)(JNIEnv *env, jobject self, jstring map)
{ FIND("getDeleteObjects", O S ")[Linet/admin/extimp/data/ObjectStatusInfo;"); return CALL(Object, map); }

F(void, endImport)(JNIEnv *env, jobject self, jstring map, jstring table, jstring column)
{ FIND("endImport", O S S S ")V"); VOID(map, table, column); }

F(void, deleteExport)(JNIEnv *env, jobject self, jstring map, jstring path, jstring title)
{ FIND("deleteExport", O S S S ")V"); VOID(map, path, title); }

JNIEXPORT jobject JNICALL Java_inet_admin_extimp_GeoInfoObjectStore_getNextObject(JNIEnv *env, jobject self)
{ FIND("getNextObject", "(Linet/admin/extimp/GeoInfoObjectStore;)Linet/eservice/impexp/GeoInfoObject;"); return CALL(Object); }
