/*
 * Holds the app's shared constants as interface fields, which Java makes implicitly public, static
 * and final. They cover service endpoints, request and result codes, loader IDs, fragment tags,
 * list header types and the keys for park record fields, so separate classes can agree on the same
 * values.
 */
package com.app.ParkMe.Utils;

public interface Constant {

    // CONNECTION

    String URL_BASE_ROAD = "http://maps.googleapis.com/maps/api/directions/json?";
    /**
     * The route and distance endpoints come first; the three after them differ only in their final
     * path segment, one per park category.
     */
    String URL_BASE_DISTANCE = "http://maps.googleapis.com/maps/api/distancematrix/json?";
    String URL_BASE_CAR = "http://dataprovence.cloudapp.net:8080/v1/dataprovencetourisme/ParkingsPublics/";
    String URL_BASE_BUS = "http://dataprovence.cloudapp.net:8080/v1/dataprovencetourisme/ParkingsAutocars/";
    String URL_BASE_CAMPING = "http://dataprovence.cloudapp.net:8080/v1/dataprovencetourisme/ParkingsCampingCars/";

    /**
     * Request types sit near 1000 and failure codes near 5000, so the two groups never share a
     * value.
     */
    int REQUEST_TYPE_ROAD = 1001;
    int REQUEST_TYPE_DISTANCE = 1002;
    int REQUEST_TYPE_BASE = 1000;
    int REQUEST_RESPONSE_NO_NETWORK = 5000;
    int REQUEST_IO_EXCEPTION = 5001;
    int GOOD_ANSWER = 222;
    int BAD_ANSWER = 111;


    // TYPE PARK

    String TYPE = "d:type";
    String SOUS_TYPE = "d:soustype";


    // ACTIVITY METRICS

    int REQUEST_CODE_ACTIVITY_PARK = 10;
    /**
     * Activity request codes step by ten, so each one is distinct.
     */
    int REQUEST_CODE_ACTIVITY_MAP = 20;
    int REQUEST_CODE_ACTIVITY_NAVIGATOR = 30;
    int REQUEST_CODE_ACTIVITY_SETTINGS = 40;

    // CODE RESULT

    int RESULT_CODE_CHANGE_CATEGORY = 100;


    // LOADER ID

    int ID_CURSOR_LOADER_PARK_TABLE = 1;
    /**
     * Loader IDs 1 to 4 are all distinct, so no two loaders share one.
     */
    int ID_CURSOR_LOADER_PARK_TABLE_OPT = 2;
    int ID_CURSOR_LOADER_TOWN = 3;
    int ID_CURSOR_LOADER_ROAD = 4;


    // MAX AREA METRICS

    int MAX_RESULT_ADRESS = 10;
    int MAX_SIZE_ARRAY_MARKER = 3;


    // MAP METRICS

    String KEY_ACTIVE_CAMERA = "ActiveCamera";

    // FRAGMENT NAMES

    String NAME_FRAGMENT_MAP = "map";
    String NAME_FRAGMENT_CAR = "carFragment";
    String NAME_FRAGMENT_CAMPING = "campingFragment";
    String NAME_FRAGMENT_BUS = "busFragment";
    String NAME_FRAGMENT_OPTION = "optionFragment";
    String NAME_FRAGMENT_PARK_ROAD = "parkRoadList";
    String NAME_FRAGMENT_PARK_DESC = "parkDescription";


    // TYPE HEADER EXPANDABLE LIST VIEW

    int TYPE_HEADER_SEARCH = 10;
    /**
     * Header type values step by ten from 10 to 70 and are unique only within this group; 10 is
     * also the park activity request code.
     */
    int TYPE_HEADER_EXP_SEARCH_DEST = 20;
    int TYPE_HEADER_EXP_CAT = 30;
    int TYPE_HEADER_EXP_TOWN = 40;
    int TYPE_HEADER_SEARCH_DEST = 50;
    int TYPE_HEADER_SEARCH_CAT = 60;
    int TYPE_HEADER_SEARCH_TOWN = 70;

    // PARK TABLE

    String ENTITY_ID = "d:entityid";
    /**
     * Each key carries the same "d:" prefix as TYPE and SOUS_TYPE, so every park record field is
     * named the same way.
     */
    String RAISON_SOCIAL = "d:raisonsociale";
    String NUMERO = "d:numro";
    String VOIE = "d:voie";
    String COMPL_NUMERO = "d:complmentnumro";
    String TYPE_DE_VOIE = "d:typedevoie";
    String VILLE = "d:ville";
    String LONGITUDE = "d:longitude";
    String LATITUDE = "d:latitude";
    String LIGNE_ADDR_1 = "d:ligneadresse1";
    String LIGNE_ADDR_3 = "d:ligneadresse3";
    String BUREAU_DISTRIB = "d:bureaudistributeur";
    String TELEPHONE = "d:tlphone";
    String CODE_POSTAL = "d:codepostal";
    String BOITE_POSTALE = "d:boitepostale";
    String CDEX = "d:cdex";
    String INDIC_CEDEX = "d:indicateurcdex";
    String MAIL = "d:mail";
    String WEB = "d:adresseweb";
    String ROW_KEY = "d:RowKey";
    String PARTITION_KEY = "d:PartitionKey";
    String TIMESTAMP = "d:Timestamp";

}
