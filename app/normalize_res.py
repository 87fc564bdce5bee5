#!/usr/bin/env python3
# Copies res/ of each AAR into OUT/<aar-name>/res in a form Debian's aapt (Android 10) accepts against
# framework-res API 29. Usage: normalize_res.py AAR_DIR OUT_DIR FRAMEWORK_RES_APK
import os, re, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

aar_dir, out_dir, fw_apk = sys.argv[1:4]
ANDROID = '{http://schemas.android.com/apk/res/android}'

dump = subprocess.run(['aapt', 'dump', 'resources', fw_apk], capture_output=True, text=True, check=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x\w+ android:attr/(\w+): flags=0x40000000', dump))

for prefix, uri in (('android', ANDROID[1:-1]), ('app', 'http://schemas.android.com/apk/res-auto'),
                    ('tools', 'http://schemas.android.com/tools'), ('aapt', 'http://schemas.android.com/aapt'),
                    ('xliff', 'urn:oasis:names:tc:xliff:document:1.2')):
    ET.register_namespace(prefix, uri)


def too_new(folder):
    m = re.search(r'-v(\d+)$', folder)
    return m is not None and int(m.group(1)) >= 30


# aapt -S order (first wins): the androidx generation before the android.support one
aars = sorted((f for f in os.listdir(aar_dir) if f.endswith('.aar')),
              key=lambda f: (f.startswith(('com.android.support', 'android.arch')), f))
files = {}  # aar name -> [(path under res, bytes)]
macros = {}
attr_owner = {}  # attr name -> the AAR whose definition (format, enum, flag) is kept
for aar in aars:
    entries = []
    with zipfile.ZipFile(os.path.join(aar_dir, aar)) as z:
        for info in z.infolist():
            parts = info.filename.split('/')
            if info.is_dir() or len(parts) != 3 or parts[0] != 'res' or too_new(parts[1]):
                continue
            data = z.read(info)
            entries.append((parts[1] + '/' + parts[2], data))
            if parts[1].startswith('values'):
                root = ET.fromstring(data)
                for m in root.iter('macro'):
                    macros[m.get('name')] = (m.text or '').strip()
                for a in root.iter('attr'):
                    if a.get('format') or len(a):
                        attr_owner.setdefault(a.get('name'), aar)
    if entries:
        files[aar[:-4]] = entries

macro_ref = re.compile(r'@macro/(\w+)')


def expand(text):
    while text and '@macro/' in text:
        text = macro_ref.sub(lambda m: macros[m.group(1)], text)
    return text


def known_android(name):
    return not name.startswith('android:') or name[8:] in fw_attrs


def bare_attr(attr):
    for k in list(attr.attrib):
        if k != 'name':
            del attr.attrib[k]
    for c in list(attr):
        attr.remove(c)


def fix_values(aar, data):
    root = ET.fromstring(data)
    for el in list(root):
        if el.tag == 'macro' or el.tag == 'attr' and attr_owner.get(el.get('name'), aar) != aar:
            root.remove(el)
            continue
        if el.tag in ('id', 'font'):
            el.set('type', el.tag)
            el.tag = 'item'
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                name = attr.get('name')
                if attr.tag != 'attr' or name in seen or not known_android(name):
                    el.remove(attr)
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    attr.attrib.pop('format', None)
                elif attr_owner.get(name, aar) != aar:
                    bare_attr(attr)
        for child in list(el):
            if child.tag == 'item' and not known_android(child.get('name', '')):
                el.remove(child)
        for child in el.iter():
            child.text = expand(child.text)
            for k, v in child.attrib.items():
                child.set(k, expand(v))
    return ET.tostring(root, encoding='utf-8', xml_declaration=True)


android_attr = re.compile(r'\s+android:(\w+)\s*=\s*"[^"]*"')


def fix_xml(folder, data):
    text = data.decode('utf-8')
    text = expand(text)
    text = android_attr.sub(lambda m: m.group(0) if m.group(1) in fw_attrs else '', text)
    if folder.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    return text.encode('utf-8')


for aar in aars:
    name = aar[:-4]
    new_ids = set()
    for path, data in files.get(name, ()):
        folder = path.split('/')[0]
        if path.endswith('.xml'):
            data = fix_values(aar, data) if folder.startswith('values') else fix_xml(folder, data)
            if not folder.startswith('values'):
                new_ids.update(re.findall(rb'"@\+id/(\w+)"', data))
        target = os.path.join(out_dir, name, 'res', path)
        os.makedirs(os.path.dirname(target), exist_ok=True)
        with open(target, 'wb') as f:
            f.write(data)
    if new_ids:
        # a library's layout ids stay where another library's layout of the same name wins
        with open(os.path.join(out_dir, name, 'res', 'values', 'normalized_ids.xml'), 'wb') as f:
            f.write(b'<resources>' + b''.join(b'<item type="id" name="%s"/>' % i for i in sorted(new_ids)) + b'</resources>')

with open(os.path.join(out_dir, 'order.txt'), 'w') as f:
    f.write(''.join(a[:-4] + '\n' for a in aars if a[:-4] in files))
