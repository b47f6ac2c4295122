-- the system user (role type 3 = system manager), used when a request names no user
INSERT IGNORE INTO sys_user (ID, USER_NAME, ROLE_TYPE, OWNER_CODE, IS_FIRST_LOGIN, CREATE_TIME)
    VALUES (1, 'system', 3, '001001', 0, '2020-01-01 00:00:00');
INSERT IGNORE INTO sys_user_role (ID, USER_ID, ROLE_ID) VALUES (1, 1, 1);

-- business config (code type 'config'); loaded into the Redis hash 'config' at start
INSERT IGNORE INTO base_code (ID, CODE_TYPE, CODE_KEY, CODE_VALUE, CODE_NAME, STATUS, CREATE_TIME, UPDATE_TIME) VALUES
    (1, 'config', 'ScreenOnlinePlay', '0', '终端是否需要在线播放', 1, '2020-01-01 00:00:00', '2020-01-01 00:00:00'),
    (2, 'config', 'MaterialDownloadStartTime', '00:00:00', '素材预下载开始时间', 1, '2020-01-01 00:00:00', '2020-01-01 00:00:00'),
    (3, 'config', 'MaterialDownloadEndTime', '23:59:59', '素材预下载结束时间', 1, '2020-01-01 00:00:00', '2020-01-01 00:00:00'),
    (4, 'config', 'selfLogo', '', '自定义logo地址', 1, '2020-01-01 00:00:00', '2020-01-01 00:00:00'),
    (5, 'config', 'loginShowLogo', '0', '登陆页是否展示logo', 1, '2020-01-01 00:00:00', '2020-01-01 00:00:00');

-- material types: supported formats (comma list, no spaces) and size limit in KB; thumbnail base size
INSERT IGNORE INTO material_type (TYPE_CODE, SUPPORT_FORMAT, SUPPORT_SIZE, PIC_WIDTH, PIC_HEIGHT) VALUES
    (1, 'mp4,avi,mkv,mov,wmv,flv,mpg,mpeg,ts', 512000, 1920, 1080),
    (2, 'mp3,wav,aac,wma,ogg,flac,m4a', 102400, 1920, 1080),
    (3, 'jpg,jpeg,png,bmp,gif', 10240, 1920, 1080),
    (6, 'pdf', 51200, 1920, 1080);

-- shared library entry in every user's root folder (FILE_CODE -1 is the shared root the list opens)
INSERT IGNORE INTO material (ID, FILE_CODE, FILE_NAME, DIR_CODE, FILE_TYPE, DIR_TYPE, AUTHOR, AUTHOR_NAME, PROPERTY, FILE_SIZE, CREATE_DATE, PINYIN_CAPITAL)
    VALUES (1, '-1', 'shared library', '001', 8, 9, 0, '', 0, 0, '2020-01-01 00:00:00', 'SHARED LIBRARY');

-- default screen resolutions
INSERT IGNORE INTO screen_resolution (ID, NAME, X, Y, IS_DEFAULT, CREATE_USER_ID, CREATE_DATE, UPDATE_DATE) VALUES
    (1, '1920x1080', 1920, 1080, 1, 0, '2020-01-01 00:00:00', '2020-01-01 00:00:00'),
    (2, '1080x1920', 1080, 1920, 1, 0, '2020-01-01 00:00:00', '2020-01-01 00:00:00');

-- template types (names come from the i18n messages under name_i18n_key)
INSERT IGNORE INTO template_type (id, name_i18n_key) VALUES (1, 'template.type.brand');

