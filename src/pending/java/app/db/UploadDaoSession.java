package app.db;

import com.solrifen.media.xgysnewone.bean.response.UploadBean;
import com.solrifen.media.xgysnewone.greendao.UploadBeanDao;

import java.util.Map;

public class UploadDaoSession extends i0.b.b.b {
    public final i0.b.b.h.a uploadBeanConfig;
    public final UploadBeanDao uploadBeanDao;

    public UploadDaoSession(i0.b.b.f.a database, i0.b.b.g.d scopeType, Map<Class<? extends i0.b.b.a<?, ?>>, i0.b.b.h.a> daoConfigMap) {
        super(database);
        // The config is copied so the scope set below belongs to this session only.
        i0.b.b.h.a config = daoConfigMap.get(UploadBeanDao.class);
        i0.b.b.h.a configCopy = new i0.b.b.h.a(config);
        this.uploadBeanConfig = configCopy;
        // Only None and Session are accepted; any other scope type throws here.
        if (scopeType == i0.b.b.g.d.None) {
            configCopy.m = null;
        } else if (scopeType == i0.b.b.g.d.Session) {
            if (configCopy.k) {
                configCopy.m = new i0.b.b.g.b<>();
            } else {
                configCopy.m = new i0.b.b.g.c<>();
            }
        } else {
            throw new IllegalArgumentException("Unsupported type: " + scopeType);
        }
        UploadBeanDao uploadBeanDao = new UploadBeanDao(this.uploadBeanConfig, this);
        this.uploadBeanDao = uploadBeanDao;
        // Registers the DAO by entity class, so a(getClass()) can find it.
        a_4.put(UploadBean.class, uploadBeanDao);
    }
}
