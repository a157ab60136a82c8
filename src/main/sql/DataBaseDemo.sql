-- The content the app ships with. The build makes src/main/assets/DataBaseDemo.sqlite from this
-- file; the update from the app server replaces these rows when its versionNo is higher.
CREATE TABLE DBSetting (versionNo TEXT);
INSERT INTO DBSetting VALUES ('1');

-- Row 0 backs the fixed cell (the sports gallery), row 1 the food palm.
CREATE TABLE altaghdiahAlsheah (id INTEGER PRIMARY KEY, title TEXT, p TEXT, pdf TEXT);
INSERT INTO altaghdiahAlsheah (title, p, pdf) VALUES
('النشاط البدني', 'اختر نشاطاً لترى السعرات التي يحرقها في الساعة', 'http://api.example/BACH/taghdiati/pdf/activity.pdf'),
('النخلة الغذائية الصحية', 'الدليل الغذائي السعودي', 'http://api.example/BACH/taghdiati/pdf/palm.pdf'),
('الماء', '<b>اشرب الماء</b>ثمانية أكواب يومياً على الأقل، وأكثر في الصيف ومع الرياضة', 'http://api.example/BACH/taghdiati/pdf/healthy.pdf'),
('الخضار والفواكه', '<b>خمس حصص يومياً</b>نوّع ألوانها لتحصل على الفيتامينات والألياف', 'http://api.example/BACH/taghdiati/pdf/healthy.pdf');

-- Row 0 backs the fixed cell (the six topics).
CREATE TABLE slametAlghdaa (title TEXT, p TEXT, pdf TEXT);
INSERT INTO slametAlghdaa VALUES
('الشروط العامة لتداول الغذاء الآمن', 'اختر أحد المواضيع', 'http://api.example/BACH/taghdiati/pdf/safety.pdf'),
('الطهي الآمن', '<b>اطه اللحوم جيداً</b>حتى يصير سائلها شفافاً', 'http://api.example/BACH/taghdiati/pdf/hygiene.pdf'),
('بقايا الطعام', '<b>برّد البقايا خلال ساعتين</b>واستهلكها خلال ثلاثة أيام', 'http://api.example/BACH/taghdiati/pdf/hygiene.pdf');

CREATE TABLE amrad (title TEXT, "desc" TEXT, cat TEXT);
INSERT INTO amrad VALUES
('أمراض الكلى', '<b>التغذية ومرضى الكلى</b>قلل الملح والبروتين حسب إرشاد الطبيب، وراقب السوائل', '5'),
('أمراض الجهاز الهضمي', '<b>التغذية والجهاز الهضمي</b>كل وجبات صغيرة ومتعددة، وأكثر من الألياف والماء', '6');

CREATE TABLE someDiseas (title TEXT, p TEXT, pdf TEXT, cat TEXT);
INSERT INTO someDiseas VALUES
('السكري', '<b>السكري</b>وزّع النشويات على الوجبات وقلل السكريات', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '1'),
('الغدة الدرقية', '<b>قصور الغدة الدرقية</b>احرص على اليود من ملح الطعام المدعم', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '1'),
('فقر الدم', '<b>فقر الدم</b>كل اللحوم الحمراء والبقول مع فيتامين ج', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '2'),
('هشاشة العظام', '<b>هشاشة العظام</b>الحليب ومشتقاته والتعرض للشمس', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '3'),
('ارتفاع ضغط الدم', '<b>ضغط الدم</b>قلل الملح والأطعمة المصنعة', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '4'),
('الفشل الكلوي', '<b>الفشل الكلوي</b>التزم بكميات البوتاسيوم والفوسفور المسموحة', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '5'),
('القولون العصبي', '<b>القولون العصبي</b>تجنب الأطعمة التي تسبب الانتفاخ', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '6'),
('النقرس', '<b>النقرس</b>قلل اللحوم الحمراء والأحشاء', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '7'),
('السمنة', '<b>السمنة</b>قلل السعرات وزد النشاط البدني', 'http://api.example/BACH/taghdiati/pdf/diseases.pdf', '8');

CREATE TABLE featHsaseh (title TEXT, p TEXT, pdf TEXT, cat TEXT);
INSERT INTO featHsaseh VALUES
('الرضاعة الطبيعية', '<b>حليب الأم</b>الغذاء الوحيد في الأشهر الستة الأولى', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '1'),
('وجبة الإفطار', '<b>الإفطار</b>يساعد الطفل على التركيز في المدرسة', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '2'),
('الوجبات السريعة', '<b>قلل الوجبات السريعة</b>واختر الفواكه بدل الحلويات', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '3'),
('الحديد وحمض الفوليك', '<b>في الحمل</b>تحتاج الأم إلى الحديد وحمض الفوليك', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '4'),
('السوائل', '<b>المرضع</b>تحتاج إلى سوائل إضافية كل يوم', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '5'),
('الكالسيوم', '<b>كبار السن</b>يحتاجون إلى الكالسيوم وفيتامين د', 'http://api.example/BACH/taghdiati/pdf/groups.pdf', '6');
